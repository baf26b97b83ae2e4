/*
 * Lets the user change their display name. The title bar's right-hand text works as a save button,
 * and the entered text is sent through UserApi.updateName. On success, the returned UserInfo
 * replaces the locally stored one and the screen closes. mEdName is bound from the layout set in
 * onCreate, so it can only be used after onCreate has run.
 */
package com.selvevan.photorepair.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bainuo.doctor.common.base.BaseActivity;
import com.selvevan.photorepair.R;
import com.briletec.model.UserInfo;

import app.net.api.UserApi;
import app.net.base.core.http.ResponseCallback;
import app.net.client.remote.data.UserManager;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.edit_tv_name)
    public EditText mEdName;
    private UserApi userService = new UserApi();

    public static void start(Context context){
        Intent starter = new Intent(context, EditNameActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setMainTitle("修改昵称");
        getTitleBar().setMainTitleRightText("保存");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_name);
    }

    @Override
    public void onRightIconClickListener(View rightView) {
        // An empty field is rejected before any request is made, but whitespace-only text gets
        // through, because TextUtils.isEmpty only checks for null or zero length.
        String name = mEdName.getText().toString();
        if (TextUtils.isEmpty(name)){
            showToast("名称不能为空");
            return;
        }
        showLoading();
        userService.updateName(name, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String what, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                // The reply can arrive after the screen has started closing, and returning here
                // keeps the callback from touching a finishing activity.
                if (isFinishing())return;
                hideLoading();
                // A null body still counts as success: the stored profile stays as it was, but the
                // toast and finish still run.
                if (data != null){
                    UserManager.getInstance().saveUserInfo(data);
                }
                showToast("保存成功");
                finish();
            }
        });
    }
}
