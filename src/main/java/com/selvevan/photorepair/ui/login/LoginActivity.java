/*
 * Runs the sign-in screen: a phone number plus an SMS code, or WeChat authorization, and both need
 * the protocol checkbox ticked. A code request first passes a captcha dialog. Then sendSmsCode
 * asks UserApi for the code, and startCountdown locks the send button while the timer runs. Login
 * clicks and WeChat results from the event bus both end in login. It either hands an account
 * without an id to PhoneBindActivity, or saves the user, stores the phone in Hawk and opens
 * MainActivity. onCreate registers on the bus; onDestroy unregisters and cancels and drops the
 * timer.
 */
package com.selvevan.photorepair.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.ClearEditText;
import com.blankj.utilcode.util.AppUtils;
import com.selvevan.photorepair.BdApplication;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.widget.dialog.CodeVerifiDialog;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.net.api.UserApi;

import app.net.base.core.http.ResponseCallback;
import lib.common.base.core.util.InputUtils;
import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.UserManager;
import com.orhanobut.hawk.Hawk;
import app.binding.EmptyBinding;
import app.binding.TextPair;
import dialog.AlertDialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_et_phone)
    public ClearEditText mEtPhone;
    @BindView(R.id.login_ed_code)
    public AppCompatEditText mEdCode;
    @BindView(R.id.login_tv_code)
    public TextView mTvSendcode;
    @BindView(R.id.login_tv_login)
    public TextView mTvLogin;
    @BindView(R.id.register_ic_check)
    public ImageView mImgCheck;
    @BindView(R.id.login_ly_code)
    public RelativeLayout mLyCode;
    /**
     * Value of the EXTRA_TYPE extra that makes initData show a dialog with the ERROR_MSG text that
     * cannot be cancelled. start passes 0, which shows none.
     */
    public static final int ERROR_DIALOG_TYPE = 1;


    private UserApi api;
    /**
     * Only the checkbox icon toggles this. While it is false, isProtocolAgreed blocks both sending
     * a code and logging in.
     */
    private boolean agreedProtocol = false;
    /**
     * Login mode passed to UserApi. With LOGIN_TYPE_CODE, the login click also needs a non-empty
     * code field.
     */
    private String loginType = LOGIN_TYPE_CODE;
    private String errorMsg;
    private int type;

    public static final String EXTRA_TYPE = "TYPE";
    public static final String LOGIN_TYPE_CODE = "CODE";
    public static final String LOGIN_TYPE_PASSWORD = "PASSWORD";
    public static final String LOGIN_TYPE_WECHAT = "WECHATAPP";
    private static final String PREF_KEY_PHONE = "PHONE_KEY";

    /**
     * Seconds shown on the send button. It is declared before countDownTimer, so the timer is
     * built with its starting 60: a 60000 ms run ticking once per second.
     */
    private int countdownSeconds = 60;
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label follows this field, not millisUntilFinished. The first tick shows 59, and
            // because onFinish resets the field to 60, the next run again starts from 59.
            countdownSeconds--;
            mTvSendcode.setText("验证码(" + countdownSeconds + ")");
        }

        @Override
        public void onFinish() {
            countdownSeconds = 60;
            mTvSendcode.setText("重新获取验证码");
            mTvSendcode.setEnabled(true);
        }
    };

    @Override
    public void initData() {
        api = new UserApi();
        // Both extras come from startWithError. A missing type reads as 0, so no dialog appears.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        errorMsg = getIntent().getStringExtra("ERROR_MSG");

        // Fills in the phone saved by an earlier successful login.
        String phone = Hawk.get(PREF_KEY_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }

        // Neither the back key nor an outside touch closes it, so the user has to confirm the
        // message.
        if (type == ERROR_DIALOG_TYPE) {
            new AlertDialogBuilder(this).create().reset().setCancelable(false).setCanceledOnTouchOutside(false)
                    .setTitle("提示").setMessageText(errorMsg).setPositiveText("确定").show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login);

        // Registered so onWechatAuthEvent can receive WeChat results; onDestroy undoes it.
        EventBus.getDefault().register(this);

        setStatusBarColor("#ffffff", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Cancelling stops later ticks and onFinish from writing to the button of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.register_ic_check)
    public void onRegisterIcClick() {
        // Each tap flips consent and swaps the check icon to match.
        agreedProtocol = !agreedProtocol;
        if (agreedProtocol) {
            mImgCheck.setImageResource(R.mipmap.select_check);
        } else {
            mImgCheck.setImageResource(R.mipmap.select_normal);
        }
    }

    @OnClick({R.id.login_tv_code, R.id.login_tv_login, R.id.register_tv_user_protocal, R.id.register_tv_protocal, R.id.login_tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_code:
                String phone = InputUtils.getTextOrToast(mEtPhone, "请输入手机号");
                // Because || short-circuits, the protocol check runs only once the phone is
                // non-empty.
                if (TextUtils.isEmpty(phone) || !isProtocolAgreed()) {
                    return;
                }
                // The SMS request waits for the captcha. Only the dialog's verified callback calls
                // sendSmsCode, passing the captcha id and answer with the same scene.
                CodeVerifiDialog dialog = new CodeVerifiDialog(mContext, CAPTCHA_SCENE_SIGN_IN, phone);
                dialog.setConfirmButton("确定", new CodeVerifiDialog.OnVerifiedListener() {
                    @Override
                    public void onVerified(CodeVerifiInfo codeVerifiInfo) {
                        sendSmsCode(phone, CAPTCHA_SCENE_SIGN_IN, codeVerifiInfo.getUuid(), codeVerifiInfo.getValue());
                    }
                });
                dialog.showDialog();
                break;
            case R.id.login_tv_login:
                String account = InputUtils.getTextOrToast(mEtPhone, "请输入手机号");
                if (TextUtils.isEmpty(account) || !isProtocolAgreed()) {
                    return;
                }
                // Stays null unless code login is active. The password argument to login is always
                // null from this screen.
                String codeOrPassword = null;
                if (LOGIN_TYPE_CODE.equals(loginType)) {
                    codeOrPassword = InputUtils.getTextOrToast(mEdCode, "请输入验证码");
                    if (TextUtils.isEmpty(codeOrPassword)) {
                        return;
                    }
                }
                login(account, null, codeOrPassword, loginType);
                break;

            case R.id.register_tv_protocal:
                CommonWebViewActivity.start(mContext, ApiEndpoints.PRIVACY_POLICY_URL, null);
                break;

            case R.id.register_tv_user_protocal:
                CommonWebViewActivity.start(mContext, ApiEndpoints.USER_AGREEMENT_URL, null);
                break;

            case R.id.login_tv_wx:
                // The auth request needs the WeChat app, so if its package is missing the click
                // ends with a toast.
                boolean hasInstallWechat = AppUtils.isAppInstalled("com.tencent.mm");
                if (!hasInstallWechat) {
                    showToast("未安装微信");
                    return;
                }

                // Sent through the app-wide WeChat API. The code comes back later as a TextPair on
                // the event bus, and onWechatAuthEvent handles it.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "";
                BdApplication.getInstance().getWxApi().sendReq(req);
                break;
        }
    }

    /**
     * Returns the checkbox state and shows a prompt when it is false, so callers just return on
     * false.
     */
    public boolean isProtocolAgreed() {
        if (!agreedProtocol) {
            showToast("请先同意协议政策");
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread, since login shows a loading dialog. The first value is used as
     * the WeChat code, and an empty value or "-2" starts no login. The account is null on this
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthEvent(TextPair wechatCode) {
        if (!TextUtils.isEmpty(wechatCode.first) && !"-2".equals(wechatCode.first)) {
            login(null, null, wechatCode.first, LOGIN_TYPE_WECHAT);
        }

    }

    /**
     * Shows loading, calls UserApi.login and routes the result: a failure shows the server
     * message, and a success branches on the user id. Both callbacks call hideLoading first, so
     * the dialog closes even when the screen is finishing.
     */
    private void login(final String account, String password, String codeOrVerifyId, String loginType) {
        showLoadingDialog(false);
        api.login(account, password, codeOrVerifyId, loginType, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String error, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo userInfo, String msg, String code) {
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                // a user without an id has to bind a phone number first
                if (userInfo != null && TextUtils.isEmpty(userInfo.getId())) {
                    PhoneBindActivity.start(mContext, userInfo);
                } else {
                    // Saves the account for the next prefill in initData and stores the user. It
                    // posts an EmptyBinding to bus subscribers and replaces this screen with
                    // MainActivity.
                    Hawk.put(PREF_KEY_PHONE, account);
                    UserManager.getInstance().saveUserInfo(userInfo);
                    showToast("登录成功");
                    EventBus.getDefault().post(new EmptyBinding());
                    MainActivity.start(mContext);
                    finish();
                }
            }
        });
    }

    /**
     * Requests the SMS code with the captcha result. The countdown starts only on success, so
     * after a failure the send button stays enabled for a retry.
     */
    private void sendSmsCode(final String phone, String captchaScene, String captchaId, String captchaValue) {
        showLoading();
        api.sendPhoneCode(phone, captchaScene, captchaId, captchaValue, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String error, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String data, String msg, String code) {
                hideLoading();
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        // The button is disabled before the timer starts, and only onFinish enables it again.
        mTvSendcode.setText("正在获取验证码");
        mTvSendcode.setEnabled(false);
        showToast("获取验证码成功");
        // Null once the screen is destroyed: a send answered after that starts no countdown.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * 登录
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Type 0 with no message opens the screen without the error dialog.
        startWithError(context, 0, null);
    }

    /**
     * 登录
     *
     * @param context 上下文
     * @param type    类型 参考： {@link #ERROR_DIALOG_TYPE}
     * @param errMsg  错误信息
     */
    public static void startWithError(Context context, int type, String errMsg) {
        Intent intent = new Intent(context, LoginActivity.class);
        // These keys must match what initData reads: EXTRA_TYPE and the literal ERROR_MSG.
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("ERROR_MSG", errMsg);
        context.startActivity(intent);
    }

    /**
     * The scene sent with the sign-in captcha and SMS code.
     */
    public static final String CAPTCHA_SCENE_SIGN_IN = "SIGNIN";
}
