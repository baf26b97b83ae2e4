/*
 * One screen serves three flows chosen by the TYPE extra: password reset (FORGETPWD), password
 * update (UPDATE_PWD) and registration for any other value, including none. initData hides the
 * fields a flow does not use. For registration and reset, tapping send checks the phone and opens
 * the captcha dialog; once that is answered, sendSmsCode asks for an SMS code and starts the
 * countdown on the send button. submit checks the inputs for the flow, calls the matching UserApi
 * method, and callback closes the screen on success.
 */
package com.selvevan.photorepair.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.ClearEditText;
import com.blankj.utilcode.util.RegexUtils;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.UserInfo;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.widget.dialog.CodeVerifiDialog;

import app.net.api.UserApi;
import app.net.base.core.http.ResponseCallback;
import app.net.client.remote.data.ApiEndpoints;
import app.shared.core.util.CheckUtils;

/**
 * 注册 / 找回密码 ("FORGETPWD") / 修改密码 ("UPDATE_PWD").
 * Register and reset take phone, SMS code (captcha first), password and its confirmation;
 * update takes the old password (mEtPwd) and the new one (mEdNewpwd).
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.register_et_phone)
    public ClearEditText mEtPhone;
    @BindView(R.id.register_et_code)
    public ClearEditText mEtCode;
    @BindView(R.id.register_tv_sendcode)
    public TextView mTvSendcode;
    @BindView(R.id.register_et_pwd)
    public ClearEditText mEtPwd;
    @BindView(R.id.register_tv_register)
    public TextView mTvRegister;
    @BindView(R.id.register_ic_check)
    public ImageView mImgCheck;
    @BindView(R.id.register_layout_protocal)
    public LinearLayout mLyProtocal;
    @BindView(R.id.regiter_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.register_et_newpwd)
    public ClearEditText mEdNewpwd;
    @BindView(R.id.regiter_tv_tip)
    public TextView mTvTip;

    public static final String TYPE_FORGET_PWD = "FORGETPWD";
    public static final String TYPE_UPDATE_PWD = "UPDATE_PWD";
    private static final String EXTRA_TYPE = "TYPE";

    private UserApi api = new UserApi();
    private String type;
    private boolean agreedProtocol = false;

    /**
     * Seconds left, shown on the send button; each tick lowers it and onFinish sets it back to 60
     * for the next send.
     */
    private int countdownSeconds = 60;
    /**
     * Built when the field is initialised, after countdownSeconds, so its duration is 60 * 1000 =
     * 60000 ms with a tick every 1000 ms; the first tick shows 验证码(59). The duration is fixed
     * here, which is why the shown counter is reset on its own.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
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

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register);
    }

    @Override
    public void initData() {
        // the screen has its own title and back
        hideToolbar();
        // Null when started without a type, which takes the registration path in every check
        // below.
        type = getIntent().getStringExtra(EXTRA_TYPE);
        if (TYPE_UPDATE_PWD.equals(type)) {
            mTvTitle.setText("修改密码");
            mTvRegister.setText("确定");
            // The update flow uses neither phone nor code, and with the send button hidden it can
            // never reach the captcha step; mEtPwd then holds the old password and mEdNewpwd the
            // new one.
            mEtPhone.setVisibility(View.GONE);
            mEtCode.setVisibility(View.GONE);
            mTvSendcode.setVisibility(View.GONE);
            mLyProtocal.setVisibility(View.GONE);
            mEtPwd.setHint("请输入旧密码");
            mEdNewpwd.setHint("请输入新密码");
        } else if (TYPE_FORGET_PWD.equals(type)) {
            mTvTitle.setText("找回密码");
            mTvRegister.setText("确定");
            // Hiding the agreement row also turns off the agreement check in submit, which tests
            // this row's visibility.
            mLyProtocal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to a destroyed screen; the null is what
        // startCountdown checks for.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.register_ic_check)
    public void onRegisterIcClick() {
        agreedProtocol = !agreedProtocol;
        mImgCheck.setImageResource(agreedProtocol ? R.mipmap.select_check : R.mipmap.select_normal);
    }

    @OnClick({R.id.register_tv_sendcode, R.id.register_tv_register, R.id.register_tv_back,
            R.id.register_tv_protocal, R.id.register_tv_user_protocal})
    public void onViewClicked(View view) {
        String phone = mEtPhone.getText().toString();
        switch (view.getId()) {
            case R.id.register_tv_sendcode:
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The captcha and SMS scene: FORGETPWD for reset and SIGNUP otherwise.
                final String codeType = TYPE_FORGET_PWD.equals(type) ? TYPE_FORGET_PWD : "SIGNUP";
                CodeVerifiDialog dialog = new CodeVerifiDialog(mContext, codeType, phone);
                dialog.setConfirmButton("确定", new CodeVerifiDialog.OnVerifiedListener() {
                    @Override
                    public void onVerified(CodeVerifiInfo codeVerifiInfo) {
                        // The dialog hands over the captcha's uuid and the typed value, which go
                        // with the phone and scene into the SMS request.
                        sendSmsCode(phone, codeType, codeVerifiInfo.getUuid(), codeVerifiInfo.getValue());
                    }
                });
                dialog.showDialog();
                break;
            case R.id.register_tv_register:
                submit(phone);
                break;
            case R.id.register_tv_back:
                finish();
                break;
            case R.id.register_tv_protocal:
                CommonWebViewActivity.start(mContext, ApiEndpoints.PRIVACY_POLICY_URL, null);
                break;
            case R.id.register_tv_user_protocal:
                CommonWebViewActivity.start(mContext, ApiEndpoints.USER_AGREEMENT_URL, null);
                break;
        }
    }

    private void submit(String phone) {
        String pwd = mEtPwd.getText().toString();
        String secondPwd = mEdNewpwd.getText().toString();
        boolean update = TYPE_UPDATE_PWD.equals(type);
        // Registration and reset need a well-formed phone and a non-empty SMS code; update instead
        // needs the old password.
        if (!update) {
            if (!RegexUtils.isMobileSimple(phone)) {
                showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入旧密码");
            return;
        }
        // The new password is mEdNewpwd when updating, mEtPwd otherwise.
        String newPwd = update ? secondPwd : pwd;
        // The new password must pass CheckUtils.isValidPassword and have at least 6 characters, so
        // abc12 is turned away on length.
        if (!CheckUtils.isValidPassword(newPwd) || newPwd.length() < 6) {
            showToast("设置新密码，6-20位必须包含字母+数字");
            return;
        }
        // Only registration and reset ask for the password twice; in update the second field is
        // the new password itself, so there is nothing to compare.
        if (!update && !newPwd.equals(secondPwd)) {
            showToast("两次密码不一致");
            return;
        }
        // The row is visible only in registration, so only registration needs the agreement
        // ticked.
        if (mLyProtocal.getVisibility() == View.VISIBLE && !agreedProtocol) {
            showToast("请先同意协议政策");
            return;
        }
        showLoading();
        if (update) {
            api.updatePassword(pwd, newPwd, callback("修改密码成功"));
        } else {
            // Passes the screen's type unchanged; this screen fills none of the three null
            // arguments.
            api.registerOrResetPassword(type, phone, newPwd, mEtCode.getText().toString(), null, null, null,
                    callback(TYPE_FORGET_PWD.equals(type) ? "密码重置成功" : "注册成功"));
        }
    }

    /**
     * Shared by all three flows: failure hides the loading view and shows the server's message;
     * success shows doneMsg and closes the screen.
     */
    private ResponseCallback<UserInfo> callback(final String doneMsg) {
        return new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String error, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo userInfo, String msg, String code) {
                hideLoading();
                showToast(doneMsg);
                finish();
            }
        };
    }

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
                // The countdown starts only once the SMS request succeeds; on failure the send
                // button is left as it was.
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        mTvSendcode.setText("正在获取验证码");
        // Disabled until onFinish, so no second code can be requested while the countdown runs.
        mTvSendcode.setEnabled(false);
        showToast("获取验证码成功");
        // Null once the screen is destroyed: a send answered after that starts no countdown.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
