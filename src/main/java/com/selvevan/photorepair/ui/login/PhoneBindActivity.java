/*
 * Binds a phone number to an account that LoginActivity got back without an id, using the unionid,
 * openid and access token in that UserInfo. start passes the UserInfo as an extra, and initData
 * reads it and shows its avatar. The code button checks the phone format, passes a captcha dialog
 * and requests an SMS code with scene SIGNUP_BIND, then locks itself through the timer. OK submits
 * phone and code through registerOrResetPassword. On success it saves the user, finishes
 * LoginActivity and this screen, and opens MainActivity.
 */
package com.selvevan.photorepair.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.ClearEditText;
import com.blankj.utilcode.util.RegexUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.BdApplication;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.widget.dialog.CodeVerifiDialog;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.UserInfo;

import app.net.api.UserApi;

import app.net.base.core.http.ResponseCallback;
import app.net.client.remote.data.UserManager;
import app.binding.EmptyBinding;

import org.greenrobot.eventbus.EventBus;

public class PhoneBindActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public ClearEditText mEtPhone;
    @BindView(R.id.login_tv_code)
    public TextView mTvCode;
    @BindView(R.id.ed_code)
    public AppCompatEditText mEdCode;
    @BindView(R.id.img_avatart)
    public SimpleDraweeView mImgAvatart;
    @BindView(R.id.tv_ok)
    public TextView tvOk;


    private UserApi api = new UserApi();
    private UserInfo userInfo;
    /**
     * Counted down by onTick and reset to 60 by onFinish. It is declared before countDownTimer, so
     * the timer is built from 60, a 60000 ms run.
     */
    private int countdownSeconds = 60;

    private static final String EXTRA_USER_INFO = "USERINFO";

    @Override
    public void initData() {
        // Null when the screen is not opened through start. The avatar is then skipped, but OK
        // dereferences this object, so a UserInfo extra is required.
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        initTitleBar();
        // The layout has its own back, as RegisterActivity's has.
        hideToolbar();
        if (userInfo != null) {
            mImgAvatart.setImageURI(userInfo.getAvatar());
        }
    }

    @OnClick({R.id.tv_ok, R.id.register_tv_back, R.id.login_tv_code})
    public void onClick(View view) {
        // Both fields are read on every click, including back.
        String phone = mEtPhone.getEditableText().toString();
        String code = mEdCode.getEditableText().toString();
        switch (view.getId()) {
            case R.id.login_tv_code:
                // An invalid number blocks the captcha dialog here, and the bind below.
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("手机号码格式不对");
                    return;
                }
                // SIGNUP_BIND is the scene for both the captcha and the SMS request, and bindPhone
                // also sends it as the register type.
                CodeVerifiDialog dialog = new CodeVerifiDialog(mContext, "SIGNUP_BIND", phone);
                dialog.setConfirmButton("确定", new CodeVerifiDialog.OnVerifiedListener() {
                    @Override
                    public void onVerified(CodeVerifiInfo codeVerifiInfo) {
                        sendSmsCode(phone, "SIGNUP_BIND", codeVerifiInfo.getUuid(), codeVerifiInfo.getValue());
                    }
                });
                dialog.showDialog();
                break;

            case R.id.tv_ok:
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("手机号码格式不对");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                // The password is null. The account is matched through the WeChat ids and token
                // from the login result.
                bindPhone("SIGNUP_BIND", phone, null, code, userInfo.getUnionid(),
                        userInfo.getOpenid(), userInfo.getAccessToken());
                break;

            case R.id.register_tv_back:
                finish();
                break;
        }
    }

    private void bindPhone(String registerType, String phone, String password, String code, String unionid, String openid, String accessToken) {
        showLoading();
        api.registerOrResetPassword(registerType, phone, password, code, unionid, openid, accessToken,
                new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(int code, String error, String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo, String msg, String code) {
                        hideLoading();
                        // When the reply arrives while the screen is finishing, only the loading
                        // dialog is closed.
                        if (isFinishing()) {
                            return;
                        }
                        UserManager.getInstance().saveUserInfo(userInfo);
                        EventBus.getDefault().post(new EmptyBinding());
                        // close the login screen that is still on the back stack
                        Activity loginActivity =
                                BdApplication.getInstance().findActivity(LoginActivity.class.getSimpleName());
                        // The lookup uses the simple class name; null means that screen is already
                        // gone.
                        if (loginActivity != null) {
                            loginActivity.finish();
                        }
                        MainActivity.start(mContext);
                        finish();
                    }
                });
    }

    /**
     * Same flow as on the login screen: the countdown starts only after a successful send.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_phone_bind);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops later ticks and onFinish from writing to the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, PhoneBindActivity.class);
        // The UserInfo goes as a Serializable extra, and initData reads it back under the same
        // key.
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        context.startActivity(intent);
    }

    private void startCountdown() {
        mTvCode.setText("正在获取验证码");
        mTvCode.setEnabled(false);
        showToast("获取验证码成功");
        // Null once the screen is destroyed: a send answered after that starts no countdown.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label follows this counter: the first tick shows 59, and after onFinish resets
            // it, a new run again starts at 59.
            countdownSeconds--;
            mTvCode.setText("验证码(" + countdownSeconds + ")");
        }

        @Override
        public void onFinish() {
            countdownSeconds = 60;
            mTvCode.setText("重新获取验证码");
            mTvCode.setEnabled(true);
        }
    };
}
