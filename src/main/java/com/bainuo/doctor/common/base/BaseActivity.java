package com.bainuo.doctor.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bainuo.doctor.common.widget.TitleBar;
import com.selvevan.photorepair.R;

import app.common.utils.ToastUtils;
import module.app.base.util.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: the content goes under a title bar, is bound with ButterKnife, then
 * initView and initData run. Also the loading dialog, toasts and the EventBus registration.
 */
public class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public Context context;
    private TitleBar titleBar;
    private LoadingDialog loadingDialog;
    private boolean eventBusRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
    }

    /**
     * Inflates the layout below the title bar, binds the views, then runs initView and initData.
     */
    public void setContentLayout(int layoutId) {
        setContentView(R.layout.activity_base);
        initTitleBar();
        LayoutInflater.from(this).inflate(layoutId, findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initContentView(int layoutId) {
        setContentLayout(layoutId);
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Back closes the screen; the right text calls onRightIconClickListener.
     */
    public void initTitleBar() {
        titleBar = new TitleBar(findViewById(R.id.common_title_bar), this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightIconClickListener(v);
            }
        });
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setMainTitle(String title) {
        titleBar.setMainTitle(title);
    }

    public void setToolbarTitle(String title) {
        setMainTitle(title);
    }

    public void setToolbarTitle(int resId) {
        setMainTitle(getString(resId));
    }

    public void hideToolbar() {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * Click on the title bar's right text.
     */
    public void onRightIconClickListener(View rightView) {
    }

    /**
     * Status bar colour, e.g. "#ffffff"; darkText asks for dark icons on a light bar.
     */
    public void setStatusBarColor(String color, boolean darkText) {
        setStatusBar(color, darkText, false);
    }

    /**
     * As setStatusBarColor; layoutUnder is not read (content always stays below the status bar).
     */
    public void setStatusBar(String color, boolean darkText, boolean layoutUnder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        getWindow().setStatusBarColor(Color.parseColor(color));
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void showLoading() {
        showLoadingDialog(true, null);
    }

    public void showLoading(String msg) {
        showLoadingDialog(true, msg);
    }

    public void showLoadingDialog(boolean cancelable) {
        showLoadingDialog(cancelable, null);
    }

    public void showLoadingDialog(boolean cancelable, String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Registers this screen on EventBus until onDestroy.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    /**
     * Marks a user action (event ids of EventIds/AppConstants/Constants); there is no analytics
     * service, so nothing is sent.
     */
    public void onEvent(String eventId) {
    }

    public void trackEvent(String eventId) {
        onEvent(eventId);
    }

    public void postEvent(String eventId) {
        onEvent(eventId);
    }

    @Override
    public void onDestroy() {
        hideLoading();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        super.onDestroy();
    }
}
