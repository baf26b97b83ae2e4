/*
 * Shows the user tab: the cached user's name, avatar, phone and coin balance, plus a five-row menu
 * and header links. onResume reads the cached UserInfo from UserManager and draws it at once with
 * updateView. It then asks the server for a fresh copy through refreshUserInfo, whose success
 * stores the result and redraws. userInfo is the shared state: null means logged out, which makes
 * refreshUserInfo skip the request and makes updateView show the login prompt. Menu taps are
 * mapped from the tapped view's id onto MenuItem, while header taps pass through LoginChecker
 * first.
 */
package com.selvevan.photorepair.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.login.LoginActivity;
import com.selvevan.photorepair.ui.me.setting.feedback.FeedBackActivity;
import com.selvevan.photorepair.ui.me.task.TaskListActivity;
import com.selvevan.photorepair.ui.me.vip.PayListActivity;
import com.briletec.model.UserInfo;

import app.binding.EmptyBinding;
import app.net.api.UserApi;
import module.common.base.core.fragment.BaseFragment;
import app.net.base.core.http.ResponseCallback;
import module.common.base.core.image.ImageLoader;
import module.common.base.core.view.menu.MenuItemAdapter;
import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.UserManager;
import module.app.base.util.EventIds;
import module.app.base.util.LoadingDialog;
import module.app.base.util.LoginChecker;
import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.PermissionUtils;
import androidx.core.content.ContextCompat;

/**
 * 我的
 */

public class MeFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.me_sd_avatar)
    public SimpleDraweeView mImgAvatar;
    @BindView(R.id.me_tv_name)
    public TextView mTvName;
    @BindView(R.id.me_tv_department)
    public TextView mTvDepartment;
    @BindView(R.id.me_ly_item)
    public LinearLayout mLyItem;

    @BindView(R.id.tv_coin_count)
    public TextView mTvCoinCount;

    /**
     * Snapshot of the logged-in user, reloaded from UserManager in onResume; null stands for no
     * login.
     */
    private UserInfo userInfo;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    private UserApi userService;

    private LoadingDialog dialog;

    private MenuItemAdapter itemAdapter;


    /**
     * Clears the stored login, posts an EmptyBinding event to EventBus subscribers, opens the
     * login screen and redraws this fragment in its logged-out state.
     */
    public void gotoLogin() {
        UserManager.getInstance().clearUserInfo();
        userInfo = null;
        EventBus.getDefault().post(new EmptyBinding());
        LoginActivity.start(getContext());
        updateView();
    }

    /**
     * Unlike gotoLogin, this passes type to the login screen as an error and finishes the host
     * activity, and it leaves userInfo and the views untouched.
     */
    public void gotoLoginWithType(int type) {
        UserManager.getInstance().clearUserInfo();
        EventBus.getDefault().post(new EmptyBinding());
        LoginActivity.startWithError(getContext(), type, null);
        getActivity().finish();
    }

    public void refreshUserInfo() {
        if(userInfo == null) {
            return;
        }
        userService.getCurrentUserInfo(new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String what, String msg) {
                // Failures are toasted only while userInfo is still set and the code is not
                // 500218; that code fails without a message.
                if(userInfo != null && code != 500218) {
                    showToast(msg);
                }
            }
            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                // A null body keeps the previous userInfo, but the view is still redrawn.
                if (data != null) {
                    userInfo = data;
                    UserManager.getInstance().saveUserInfo(data);
                }
                updateView();
            }
        });
    }

    public void updateView() {

        // mTvName is null until the views are bound, so a call that comes before binding does
        // nothing.
        if(mTvName == null) return;

        if(userInfo != null) {
            mTvName.setText(userInfo.getName());
            ImageLoader
                    .showImage(userInfo.getAvatar(), mImgAvatar);
            mTvDepartment.setVisibility(View.GONE);
            mTvDepartment.setVisibility(View.VISIBLE);
            mTvDepartment.setText(userInfo.getPhone());
            // The balance is shown through string concatenation, so a balance of 120 displays as
            // "120".
            mTvCoinCount.setText(userInfo.getGoldBalance()+"");

        } else {
            // Logged-out state: the login prompt, the phone line hidden, the default avatar and a
            // zero balance.
            mTvName.setText("点击登录");
            mTvDepartment.setVisibility(View.GONE);
            mImgAvatar.setImageURI("file://2131623998");
            mTvCoinCount.setText("0");
        }
    }

    @Override
    public void initView() {
        dialog = new LoadingDialog(getContext());
        userService = new UserApi();

        itemAdapter = new MenuItemAdapter();
        // The order here must match MenuItem, because onClick turns the tapped view's id into a
        // MenuItem by index.
        itemAdapter.titleResIds = new int[]{R.string.me_task, R.string.me_treaty, R.string.me_secret, R.string.me_feadback, R.string.me_about};
        itemAdapter.showDivider = true;
        // build creates one row per title, five here, inside mLyItem, with this fragment as the
        // click listener.
        itemAdapter.build(getActivity(), mLyItem, itemAdapter.titleResIds.length, this);

        // Every created row gets its arrow shown.
        for (int i = 0; i < itemAdapter.itemViews.length; i++) {
            itemAdapter.itemViews[i].setArrowVisible(true);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflateLayout(container, R.layout.fragment_me);
    }

    /**
     * 更多的Item
     */
    public enum MenuItem {
        ITEM_TASK,                              // 任务中心
        ITEM_USERAGREEMENT,                     // 用户协议
        ITEM_PRIVACYPOLICY,                     // 隐私策略
        ITEM_FEADBACK,                          // 反馈
        ITEM_ABOUT                              // 关于我们
    }

    @Override
    public void onClick(View v) {
        // values()[id] only works while each row's id equals its position. With the order above,
        // id 2 maps to ITEM_PRIVACYPOLICY, and an id outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        MenuItem item = MenuItem.values()[v.getId()];
        switch (item) {
            case ITEM_TASK:
                // The task and feedback entries require login; the three web pages open without
                // it.
                if(!LoginChecker.checkLogin(getContext())) {
                    return;
                }
                TaskListActivity.start(getContext());
                break;
            case ITEM_FEADBACK:
                if(!LoginChecker.checkLogin(getContext())) {
                    return;
                }
                // The feedback event is recorded only after the login check has passed.
                onEvent(EventIds.EVENT_FEEDBACK);
                FeedBackActivity.start(getContext());
                break;
            case ITEM_ABOUT:
                CommonWebViewActivity.start(getContext(), ApiEndpoints.ABOUT_URL, null);
                break;
            case ITEM_PRIVACYPOLICY:
                CommonWebViewActivity.start(getContext(), ApiEndpoints.PRIVACY_POLICY_URL, null);
                break;
            case ITEM_USERAGREEMENT:
                CommonWebViewActivity.start(getContext(), ApiEndpoints.USER_AGREEMENT_URL, null);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any requested permission was denied, a toast asks the user to allow phone calls in
        // the settings screen.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            showToast("请到设置界面允许拨打电话操作");
        }
    }

    private boolean hasCallPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the cache here picks up changes stored by other screens, such as a new name
        // or avatar.
        userInfo = UserManager.getInstance().getUserInfo();
        refreshUserInfo();
        // This draws the cached data immediately; refreshUserInfo redraws again when the server
        // answers.
        updateView();
    }

    @OnClick({R.id.me_sd_avatar, R.id.me_tv_setting, R.id.me_ly_usercontent, R.id.me_tv_pay})
    public void onViewClicked(View view) {
        // All four header targets need login, and a false result from LoginChecker stops here.
        if(!LoginChecker.checkLogin(getContext())) {
            return;
        }
        switch (view.getId()) {
            // The avatar, the profile block and the settings entry all open the same profile
            // screen.
            case R.id.me_sd_avatar:
            case R.id.me_ly_usercontent:
            case R.id.me_tv_setting:
                MyInformationActivity.start(getContext());
                break;

            case R.id.me_tv_pay:
                PayListActivity.start(getContext());
                break;
        }
    }
}
