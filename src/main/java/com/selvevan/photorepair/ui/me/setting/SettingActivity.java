/*
 * Runs the settings screen: it shows the app version and the WeChat binding state, and handles
 * four taps behind one shared click gate. About opens a web page, version runs the update check,
 * and logout posts the logout event and returns to MainActivity. WeChat binding sends an
 * authorization request whose result comes back as a TextPair EventBus event, which is why
 * onCreate registers the bus. onWechatAuth then either ends the wait or passes the code to
 * bindWeChat, which saves the returned user.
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
import com.blankj.utilcode.util.AppUtils;
import com.selvevan.photorepair.BdApplication;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.briletec.model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.net.base.core.http.ResponseCallback;
import app.net.api.UserApi;
import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.UserManager;
import app.binding.TextPair;
import app.shared.core.util.AppConstants;
import app.shared.core.util.ClickUtils;
import app.shared.core.util.UpdateManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>功能描述：</b>设置  <br>
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_tv_version)
    public TextView mTvVersion;
    @BindView(R.id.setting_tv_bindwx)
    public TextView mTvBindwx;

    private UpdateManager updateManager;

    private UserApi api;
    private UserInfo userInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @OnClick({R.id.setting_tv_up_about, R.id.setting_ly_version, R.id.setting_tv_out, R.id.setting_ly_bindwx})
    public void onViewClicked(View view) {
        // Every button here uses the same "SettingOnclick" key, so a refusal from
        // ClickUtils.canClick drops the tap whichever button it was.
        if (!ClickUtils.canClick("SettingOnclick")) {
            return;
        }

        switch (view.getId()) {
            case R.id.setting_tv_up_about:
                CommonWebViewActivity.start(mContext, ApiEndpoints.ABOUT_URL, null);
                break;
            case R.id.setting_ly_version:
                updateManager.checkUpdate();
                break;
            case R.id.setting_tv_out:
                postEvent(AppConstants.EVENT_LOGOUT);
                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                SettingActivity.this.finish();

                break;
            case R.id.setting_ly_bindwx:
                // 已绑定，点击无响应
                if (!TextUtils.isEmpty(userInfo.getUnionid())) {
                    return;
                }

                // Loading stays visible until onWechatAuth or bindWeChat's callback hides it. The
                // request only hands off to WeChat and returns no result here.
                showLoading();
                // 构造授权登录请求
                SendAuth.Req req = new SendAuth.Req();
                // The authorization code does not come back through this call. It arrives later in
                // the TextPair event handled by onWechatAuth.
                req.scope = "snsapi_userinfo";
                req.state = "";
                BdApplication.getInstance().getWxApi().sendReq(req);

                break;
        }
    }

    @Override
    public void initView() {
        setToolbarTitle("设置");
        updateManager = new UpdateManager(mContext);
        api = new UserApi();

        mTvVersion.setText("v" + AppUtils.getAppVersionName());

        userInfo = UserManager.getInstance().getUserInfo();
        // A non-empty unionid means the account is already bound. Otherwise the label keeps its
        // layout text.
        if (!TextUtils.isEmpty(userInfo.getUnionid())) {
            mTvBindwx.setText("已绑定");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_setting);
        registerEventBus();
    }

    /**
     * 微信登陆回调结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuth(TextPair event) {
        // An empty result or WeChat's cancel ("-2") ends the wait with no message.
        if (TextUtils.isEmpty(event.first) || event.first.equals("-2")) {
            hideLoading();
            return;
        }
        // event.first is passed on as the authorization code, and loading stays shown until
        // bindWeChat's callback runs.
        bindWeChat(event.first);
    }

    /**
     * 绑定微信
     *
     * @param code
     */
    private void bindWeChat(String code) {
        api.bindWeChat(code, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int status, String response, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(UserInfo user, String msg, String code) {
                hideLoading();

                // A null user ends here after loading is hidden, leaving the stored user and the
                // label unchanged.
                if (user == null) {
                    return;
                }

                // The stored user is replaced, and the label changes only when the new user
                // carries a unionid.
                UserManager.getInstance().saveUserInfo(user);

                if (!TextUtils.isEmpty(user.getUnionid())) {
                    mTvBindwx.setText("已绑定");
                }
            }
        });
    }
}
