/*
 * Changes the phone number in two steps. Tapping the code button checks the number's format and
 * opens a CodeVerifiDialog of type REBIND_PHONE. Once the dialog verifies, the code is sent with
 * the dialog's uuid and value, and a successful send locks the button behind a countdown. Tapping
 * commit checks the number and a non-empty code, then calls updatePhone, and on success returns to
 * MainActivity and finishes. The send callback, the timer ticks and onDestroy all share the timer
 * and its seconds counter.
 */
package com.selvevan.photorepair.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.CustomEditText;
import com.blankj.utilcode.util.RegexUtils;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.widget.dialog.CodeVerifiDialog;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.UserInfo;

import app.net.base.core.http.ResponseCallback;
import app.net.api.UserApi;

/**
 * <b>功能描述：</b>更换手机  <br>
 */

public class EditPhoneActivity extends BaseActivity {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    @BindView(R.id.edit_pwd_ed_phone)
    public CustomEditText mEdPhone;
    @BindView(R.id.edit_pwd_ed_code)
    public CustomEditText mEdCode;
    @BindView(R.id.edit_pwd_tv_code)
    public TextView mTvCode;
    @BindView(R.id.common_bottom_tv_commit)
    public TextView mTvCommit;
    private UserApi api;

    /**
     * This counter only drives the button label. The timer's length was fixed from its starting
     * value of 60 when the timer field was built.
     */
    private int countdownSeconds = 60;

    /**
     * Built once with 60 × 1000 ms in total and a 1000 ms step. Each tick lowers the shown count
     * by one, and onFinish restores 60 and re-enables the button, so the same timer can be started
     * again for the next send.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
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

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditPhoneActivity.class));
    }

    @Override
    public void initView() {
        setToolbarTitle("更换手机号");
        mTvCommit.setText("确定");
        api = new UserApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_phone);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The button is disabled before the timer starts, so no second send can be asked for
        // during the countdown. Only onFinish enables it again.
        mTvCode.setText("正在获取验证码");

        mTvCode.setEnabled(false);
        showToast("获取验证码成功");
        // Null once the screen is destroyed: a send answered after that starts no countdown.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Runs after the captcha dialog has produced uuid and value. Loading is hidden on either
     * outcome, but only success starts the countdown, so a failed send leaves the button usable
     * for another try.
     */
    private void requestChangePhone(String phone, final String type, final String uuid, final String value) {
        showLoading();
        api.sendPhoneCode(phone, type, uuid, value, new ResponseCallback<String>() {
            @Override
            public void onFailure(int status, String response, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(String data, String msg, String code) {
                hideLoading();
                EditPhoneActivity.this.startCountdown();
            }
        });
    }

    private static final String TYPE_KEY = "TYPE";

    private static final String CODE_KEY = "CODE";

    @OnClick({R.id.common_bottom_tv_commit, R.id.edit_pwd_tv_code})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.edit_pwd_tv_code:
                final String phone = mEdPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // Each tap builds a new dialog for the checked number. The phone captured here,
                // not the field's later text, is the number the code goes to.
                final CodeVerifiDialog dialog = new CodeVerifiDialog(mContext, "REBIND_PHONE", phone);
                dialog.setConfirmButton("确定", new CodeVerifiDialog.OnVerifiedListener() {
                    @Override
                    public void onVerified(CodeVerifiInfo v) {
                        requestChangePhone(phone, "REBIND_PHONE", v.getUuid(), v.getValue());

                    }
                });
                dialog.showDialog();
                break;
            case R.id.common_bottom_tv_commit:


                final String newPhone = mEdPhone.getText().toString();
                // The number is checked before the code, so an invalid number reports only the
                // number error even when the code is empty too.
                if (RegexUtils.isMobileSimple(newPhone)) {
                    final String newCode = mEdCode.getText().toString();
                    if (!TextUtils.isEmpty(newCode)) {
                        bindNewPhone(newPhone, newCode);
                    } else {
                        showToast("请输入验证码");
                    }
                } else {
                    showToast("请输入正确的手机号");
                }

                break;
        }
    }

    /***
     * 绑定新手机号
     *
     * @param phone
     * @param code
     */
    private void bindNewPhone(String phone, String code) {
        showLoading();
        api.updatePhone(phone, code, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int status, String response, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                hideLoading();

                Intent intent = new Intent(EditPhoneActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                EditPhoneActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to this screen's button. The null left in
        // the field is what startCountdown checks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
