/*
 * Profile screen where the logged-in user changes the avatar, name, phone number, password and
 * WeChat link, logs out, or deletes the account. Every onResume, loadUserInfoToViews fills the
 * views from the UserInfo cached in UserManager, so edits made on the screens it opens appear when
 * the user returns. Server calls go through UserApi and show the loading dialog while they run;
 * the WeChat and avatar calls store the resulting profile in UserManager. The avatar goes through
 * ImagePicker, which uploads the chosen image and reports back through its listener. WeChat
 * binding finishes when an auth code reaches onWeChatAuth over EventBus.
 */
package com.selvevan.photorepair.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.BdApplication;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.login.RegisterActivity;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.ui.me.setting.EditPhoneActivity;
import com.briletec.model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.binding.TextPair;
import app.net.api.OssApi;
import app.net.api.UserApi;
import shared.common.base.core.media.picker.ImagePicker;
import core.common.ui.base.media.picker.model.ImageInfo;
import module.common.base.core.media.picker.provider.ProviderConfig;
import app.net.base.core.http.ResponseCallback;
import module.common.base.core.image.ImageLoader;
import app.net.client.remote.data.UserManager;
import module.app.base.util.EventIds;
import dialog.AlertDialogBuilder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 我的信息 </p>
 */
public class MyInformationActivity extends BaseActivity {
    @BindView(R.id.myinformation_img_avatar)
    public SimpleDraweeView mImgAvatar;
    @BindView(R.id.myinformation_tv_name)
    public TextView mTvName;
    @BindView(R.id.myinformation_tv_phone)
    public TextView mTvPhone;

    @BindView(R.id.myinformation_tv_wx)
    public TextView mTvWx;
    @BindView(R.id.myinformation_tv_pwd)
    public TextView myinformationTvPwd;

    private UserApi userService;

    /**
     * Handles selecting, cropping and uploading the new avatar; it is created in initView and
     * receives activity results from onActivityResult.
     */
    private ImagePicker imagePicker;

    /**
     * The current profile, replaced by loadUserInfoToViews and by the WeChat bind and unbind
     * replies.
     */
    private UserInfo userInfo;

    private void deleteAccount() {
        showLoading();
        userService.deleteAccount(new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String what, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String data, String msg, String code) {
                // Stops before touching any view if the screen is already closing.
                if (isFinishing())return;
                hideLoading();
                // After deletion the app returns to MainActivity with the activities above it
                // cleared and MAIN_JUMP_TYPE set to 100, the same navigation that logout uses.
                Intent intentMain = new Intent(MyInformationActivity.this, MainActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMain.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intentMain);
                finish();
            }
        });
    }

    private void bindWeChat(String code) {
        showLoading();
        userService.bindWeChat(code, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String what, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                hideLoading();
                // A null reply leaves the profile unchanged; the loading dialog has already been
                // hidden.
                if (data == null) {
                    return;
                }
                userInfo = data;
                showToast("绑定成功");
                UserManager.getInstance().saveUserInfo(data);
                // The WeChat label shows the nickname only when the reply carries a unionid, which
                // is how this screen tells that an account is linked.
                if (!TextUtils.isEmpty(data.getUnionid())) {
                    mTvWx.setText(data.getNickname());
                }
            }
        });
    }

    private void onUnbindWeChatClick(View v) {
        unbindWeChat();
    }

    private void onLogoutConfirmed(View v) {
        // Logout confirmation returns to MainActivity with MAIN_JUMP_TYPE 100 and the activities
        // above it cleared, then closes this screen.
        Intent intentMain = new Intent(MyInformationActivity.this, MainActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentMain.putExtra("MAIN_JUMP_TYPE", 100);
        startActivity(intentMain);
        finish();
    }

    private void onDeleteAccountConfirmed(View v) {
        deleteAccount();
    }

    public static void start(Context context){
        Intent starter = new Intent(context, MyInformationActivity.class);
        context.startActivity(starter);
    }

    private void unbindWeChat() {
        showLoading();
        userService.cancelWechat(new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String what, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                hideLoading();
                if (data == null) {
                    return;
                }
                showToast("解绑成功");
                userInfo = data;
                UserManager.getInstance().saveUserInfo(data);
                // An empty unionid in the reply means the link is gone, so the label switches to
                // the not-bound text.
                if (TextUtils.isEmpty(data.getUnionid())) {
                    mTvWx.setText("未绑定");
                }
            }
        });
    }

    private void updateAvatar(String url) {
        showLoading();
        userService.updateAvatar(url, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String what, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                hideLoading();
                // Saves the local userInfo, whose avatar the picker listener already set to the
                // uploaded URL, instead of data; loadUserInfoToViews then reads it back from the
                // cache.
                UserManager.getInstance().saveUserInfo(userInfo);
                loadUserInfoToViews();
            }
        });
    }

    private void loadUserInfoToViews() {
        // Reads from the cache instead of using the field, so changes stored by EditNameActivity
        // and other screens show on resume. If nothing is cached, the views keep their current
        // content.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader.showImage(userInfo.getAvatar(), mImgAvatar);
            mTvName.setText(userInfo.getName());
            mTvPhone.setText(userInfo.getPhone());
            // With no unionid, the WeChat label keeps whatever text it already has.
            if (!TextUtils.isEmpty(userInfo.getUnionid())) {
                mTvWx.setText(userInfo.getNickname());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatAuth(TextPair event) {
        // An empty code is ignored; otherwise event.first goes to the server as the WeChat auth
        // code.
        if (TextUtils.isEmpty(event.first)) {
            return;
        }
        bindWeChat(event.first);
    }

    @Override
    public void initView() {
        setMainTitle("个人资料");
        userService = new UserApi();

        imagePicker = new ImagePicker(this, new OssApi());
        // One image only, cropped before it is uploaded.
        imagePicker.selector.setMaxCount(1);
        imagePicker.selector.setCropEnabled(true);
        // The ProviderConfig is given the app's package name as its string.
        imagePicker.setProviderConfig(new ProviderConfig("com.selvevan.photorepair"));
        imagePicker.setListener(new ImagePicker.Listener() {
            @Override
            public void onImageUploaded(boolean success, ImageInfo result) {
                // success false is treated as a failed upload. On success the url is set on
                // userInfo before the server call, so updateAvatar can store it.
                if (success) {
                    userInfo.setAvatar(result.getUrl());
                    updateAvatar(result.getUrl());
                } else {
                    hideLoading();
                    showToast("上传失败，请重新选择");
                }
            }
            @Override
            public void onImageStateChanged(boolean state, final ImageInfo result) {
                // The picked file is kept after the upload.
                result.setDeleteOnUploaded(false);
                // runOnUiThread puts the dialog call on the main thread, whatever thread the
                // picker calls back on.
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                showLoading("正在修改");
                            }
                        }
                );

            }
            @Override
            public void onImagesSelected(boolean success, List<ImageInfo> results) {
            }
            @Override
            public void onUploadProgress(String id, int progress) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is null until initView runs; results from the screens it launched, such as
        // picking or cropping, are passed on to it.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_myinformation);
        // Registering here lets onWeChatAuth receive TextPair events on the main thread.
        registerEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfoToViews();
    }

    @OnClick({R.id.myinformation_ly_avatar, R.id.myinformation_ly_name,
            R.id.myinformation_ly_phone, R.id.myinformation_ly_pwd,
            R.id.myinformation_ly_wx,
            R.id.myinfomation_tv_outlogin, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myinformation_ly_avatar: //修改头像
                // Opens the picker; the rest of the avatar flow runs in the listener set in
                // initView.
                imagePicker.selector.show();
                break;
            case R.id.myinformation_ly_name:
                EditNameActivity.start(context);
                break;
            case R.id.myinformation_ly_phone:
                EditPhoneActivity.start(this);
                break;
            case R.id.myinformation_ly_pwd:
                RegisterActivity.start(context, RegisterActivity.TYPE_UPDATE_PWD);
                break;

            case R.id.myinformation_ly_wx:
                // A non-empty unionid means WeChat is linked, so the tap offers to unbind;
                // otherwise it starts WeChat authorization.
                if (!TextUtils.isEmpty(userInfo.getUnionid())) {
                    new AlertDialogBuilder(this)
                            .create()
                            .reset()
                            .setMessageText("是否解绑微信")
                            .setPositiveButtonListener("解绑", this::onUnbindWeChatClick)
                            .setNegativeText("取消")
                            .show();
                    return;
                }
                // SendAuth asks the WeChat app for an authorization code with the snsapi_userinfo
                // scope; bindWeChat is reached only through onWeChatAuth.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "";
                BdApplication.getInstance().getWxApi().sendReq(req);
                break;
            case R.id.myinfomation_tv_outlogin:
                // The logout event is recorded even when no one is logged in, but the dialog only
                // appears for a logged-in user.
                onEvent(EventIds.EVENT_LOGOUT);
                if (!UserManager.getInstance().isLoggedIn()) {
                    return;
                }
                new AlertDialogBuilder(this)
                        .create()
                        .reset()
                        .setMessageText("是否退出登录")
                        .setPositiveButtonListener("退出", this::onLogoutConfirmed)
                        .setNegativeText("取消")
                        .show();
                break;
            case R.id.tv_delete:
                if (!UserManager.getInstance().isLoggedIn()) {
                    return;
                }
                // Deletion needs a second confirmation through this dialog before deleteAccount is
                // called.
                new AlertDialogBuilder(this)
                        .create()
                        .reset()
                        .setMessageText("注销帐户将删除您的账号内所有数据（包含但不仅限个人资料、上传的原照片、已修复好的照片、帐户内的金币余额等）。您已购买的VIP服务也将提前结束，并且不能退款。请确定要进行注销操作？")
                        .setPositiveButtonListener("确定", this::onDeleteAccountConfirmed)
                        .setNegativeText("取消")
                        .show();
                break;
        }
    }
}
