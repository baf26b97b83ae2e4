/*
 * Changes the password. The commit tap reads the old password, the new one from mEdPwd and its
 * repeat from mEdNewpwd, checks them in order, and sends old and new through updatePassword. On
 * success it shows a toast, returns to MainActivity with the same flags and extra the other
 * settings screens use, and finishes.
 */
package com.selvevan.photorepair.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.ClearEditText;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.briletec.model.UserInfo;

import app.net.base.core.http.ResponseCallback;
import app.net.api.UserApi;
import app.net.client.remote.data.UserManager;
import app.shared.core.util.CheckUtils;

/**
 * <b>功能描述：</b>修改密码  <br>
 */

public class EditPwdActivity extends BaseActivity {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    @BindView(R.id.edit_pwd_ed_old_pwd)
    public ClearEditText mEdOldPwd;
    @BindView(R.id.edit_pwd_ed_newpwd)
    public ClearEditText mEdNewpwd;
    @BindView(R.id.edit_pwd_ed_pwd)
    public ClearEditText mEdPwd;

    @BindView(R.id.common_bottom_tv_commit)
    public TextView mTvCommit;
    private UserApi api;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditPwdActivity.class));
    }

    @Override
    public void initView() {
        setToolbarTitle("修改密码");
        mTvCommit.setText("修改密码");

        api = new UserApi();
        userInfo = UserManager.getInstance().getUserInfo();

        // All three password fields get the same closed-eye right icon with the same flag.
        mEdPwd.setRightIcon(R.mipmap.icon_eye_close, false);
        mEdOldPwd.setRightIcon(R.mipmap.icon_eye_close, false);
        mEdNewpwd.setRightIcon(R.mipmap.icon_eye_close, false);
    }

    private UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_pwd);
    }


    private void changePassword(String oldPwd, String newPwd) {
        showLoading();
        api.updatePassword(oldPwd, newPwd, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int statusCode, String responseString, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                hideLoading();
                // Loading is hidden in every case. If the screen is already finishing, the toast
                // and navigation are skipped.
                if (isFinishing()) {
                    return;
                }
                showToast("修改密码成功");
                Intent intent = new Intent(EditPwdActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                EditPwdActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.common_bottom_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_bottom_tv_commit:
                final String newPwd = mEdPwd.getText().toString();
                final String oldPwd = mEdOldPwd.getText().toString();
                final String confirmPass = mEdNewpwd.getText().toString();

                // Checks stop at the first failure, so only one message shows. The order is: old
                // password present, then new password non-empty, accepted by
                // CheckUtils.isValidPassword and at least 6 characters, then equal to its repeat.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }

                // The length test sets a floor of 6, so "abc12" fails here even if CheckUtils
                // accepts it.
                if (TextUtils.isEmpty(newPwd) || !CheckUtils.isValidPassword(newPwd) || newPwd.length() < 6) {
                    showToast("设置新密码，6-20位必须包含字母+数字");
                    return;
                }

                // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as
                // different.
                if (!newPwd.equals(confirmPass)) {
                    showToast("两次密码不一致");
                    return;
                }

                changePassword(oldPwd, newPwd);

                break;
        }
    }
}
