/*
 * Runs the launch screen: it fixes the server environment, fetches and saves the remote app
 * config, and then either requests a splash ad or, when consent is not yet stored, shows the
 * privacy dialog. When the user agrees, it saves the consent flag in Hawk, starts the SDKs, shows
 * a cached cover image, handles a deep link and starts a countdown. Most exits to the main screen
 * go through goToMain, which cancels the countdown before starting MainActivity and finishing.
 * Because of that, a tap or an ad callback that leaves first keeps the timer from navigating a
 * second time.
 */
package com.selvevan.photorepair.ui.start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.CustomTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.login.LoginActivity;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.briletec.model.AppConfigInfo;
import com.briletec.model.BannerInfo;

import shared.photo.app.util.PhotoFileUtils;
import app.net.base.core.http.ResponseCallback;
import f.c.a.a.j.FileNameUtils;
import app.common.core.base.util.ScreenUtils;
import app.common.utils.ToastUtils;
import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.AppConfigProvider;
import app.net.client.remote.data.ServerEnvironment;
import app.net.client.remote.data.UserManager;
import app.net.api.UserApi;
import com.orhanobut.hawk.Hawk;
import f.s.a.b.AdManager;
import f.s.a.e.h.PermissionHelper;
import f.s.a.f.AdUtils;
import dialog.AlertDialogBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class StartActivity extends BaseActivity {
    @BindView(R.id.version_time)
    public TextView mVersionTime;
    private final String tag = StartActivity.class.getSimpleName();
    @BindView(R.id.img)
    public ImageView mImgCover;
    @BindView(R.id.txip)
    public TextView mIp;
    @BindView(R.id.tv_count)
    public CustomTextView mTvJump;
    @BindView(R.id.ly_txserver)
    public LinearLayout mLyServer;
    @BindView(R.id.txserver)
    public TextView mTvServer;
    @BindView(R.id.txserver0)
    public TextView mTvServer0;
    @BindView(R.id.txserver1)
    public TextView mTvServer1;
    @BindView(R.id.txserver2)
    public TextView mTvServer2;
    @BindView(R.id.txserver3)
    public TextView mTvServer3;
    @BindView(R.id.txpb)
    public ProgressBar mPb;
    @BindView(R.id.txdownload)
    public TextView mTvDownLoad;
    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;
    /**
     * This is the default countdown length in milliseconds. startCountdown lowers splashDelay to
     * 2000 when a config is present but has no AD entry.
     */
    private static final int SPLASH_DELAY = 3000;
    private String coverPath;
    private CountDownTimer countDownTimer;
    /**
     * handleDeepLink sets this as soon as the link has path segments and a query, whether or not
     * any segment matches. Once it is set, the countdown finishes without navigating.
     */
    private boolean fromDeepLink;
    private int splashDelay = SPLASH_DELAY;
    private UserApi api;
    private boolean hasNavigated = false;
    private boolean adLoadStarted = false;
    private TTAdNative adNative;
    private boolean hasRequestedAd;
    private String adCodeId = "YOUR_SPLASH_AD_CODE_ID";

    /**
     * 加载应用配置
     */
    private void loadAppConfig() {
        // The response is saved whether or not it has an AD entry. showCover and startCountdown
        // read it back from AppConfigProvider, so they see the new config only if this request
        // finished first. Failures are ignored.
        api.getAppConfig(new ResponseCallback<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo response, String msg, String code) {
                AppConfigProvider.getInstance().saveConfig(response);
                AdUtils.showAd(response.getAD(), mContext);
            }

            @Override
            public void onFailure(int code, String what, String msg) {
            }
        });
    }

    //验证bitmap的正确性
    private Bitmap decodeLocalBitmap(String pathName) {
        Bitmap bitmap = null;
        // decodeFile returns null for data it cannot decode. A null result therefore covers a
        // missing file, undecodable data or a caught exception.
        try {
            File imgFile = new File(pathName);
            if (imgFile.exists()) {
                bitmap = BitmapFactory.decodeFile(pathName);
            }

        } catch (Exception ex) {
            bitmap = null;
        }
        return bitmap;
    }

    private void handleDeepLink() {
        // 处理通过深度链接打开的情况
        Uri data = getIntent().getData();
        // Nothing happens unless the intent has data with at least one path segment and a non-null
        // query.
        if (data != null) {
            List<String> pathSegments = data.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                String query = data.getQuery();
                if (query != null) {
                    fromDeepLink = true;
                    // For example, the query "isinvitated=1&x=2" yields the map {isinvitated=1,
                    // x=2}. Each pair is split on '=' and only its first two parts are used, so
                    // "a=b=c" maps a to b.
                    String[] allParams = query.split("&");
                    Map<String, String> paramsMap = new HashMap<>();
                    for (String param :
                            allParams) {
                        String[] keyValue = param.split("=");
                        paramsMap.put(keyValue[0], keyValue[1]);
                    }
                    for (String segment :
                            pathSegments) {
                        String isinvitated = paramsMap.get("isinvitated");
                        // Only a path segment equal to "startactivity" navigates. A logged-in user
                        // goes straight to MainActivity, and anyone else goes through goToMain,
                        // which also cancels the countdown if one exists.
                        if (TextUtils.equals(segment, "startactivity")) {
                            if (UserManager.getInstance().getUserInfo() != null) {
                                MainActivity.start(this);
                                finish();
                            } else {
                                goToMain();
                                finish();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * When ApiEndpoints.SHOW_SERVER_SWITCHER is true, the current environment is shown and can be
     * switched. Otherwise the environment is set to RELEASE on every launch.
     */
    private void initServerSwitcher() {
        getApplicationInfo();
        if (ApiEndpoints.SHOW_SERVER_SWITCHER) {
            mLyServer.setVisibility(View.VISIBLE);

            if (ServerEnvironment.current == ServerEnvironment.RELEASE) {
                mTvServer.setText("当前为：正式版本");
            } else if (ServerEnvironment.current == ServerEnvironment.PRE_RELEASE) {
                mTvServer.setText("当前为：预发布");
            } else if (ServerEnvironment.current == ServerEnvironment.DEV) {
                mTvServer.setText("当前为：开发版本");
            } else if (ServerEnvironment.current == ServerEnvironment.TEST) {
                mTvServer.setText("当前为：测试版本");

            }

            // One listener serves all four labels and tells them apart by identity. It writes the
            // new environment and refreshes the endpoints immediately, but the toast still asks
            // for a restart.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == mTvServer0) {
                        ServerEnvironment.setEnvironment(ServerEnvironment.RELEASE);
                    } else if (v == mTvServer1) {
                        ServerEnvironment.setEnvironment(ServerEnvironment.PRE_RELEASE);
                    } else if (v == mTvServer2) {
                        ServerEnvironment.setEnvironment(ServerEnvironment.DEV);

                    } else if (v == mTvServer3) {
                        ServerEnvironment.setEnvironment(ServerEnvironment.TEST);

                    }
                    ApiEndpoints.refreshEnvironment();
                    ToastUtils.show("已切换，请重启app");
                }
            };
            mTvServer0.setOnClickListener(onClickListener);
            mTvServer1.setOnClickListener(onClickListener);
            mTvServer2.setOnClickListener(onClickListener);
            mTvServer3.setOnClickListener(onClickListener);
            mPb.setMax(100);
            mVersionTime.setText("打包时间2021/08/27 09:00:58");
        } else {
            ServerEnvironment.setEnvironment(ServerEnvironment.RELEASE);
            mLyServer.setVisibility(View.GONE);
        }
        // This runs in both branches so the endpoints match whatever environment is current once
        // the code above has finished.
        ApiEndpoints.refreshEnvironment();
    }

    /**
     * 退出app
     */
    private void exitApp(View view) {
        finish();
    }

    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void initUtils() {
        Utils.init(Utils.getApp());
    }

    @Override
    public void initData() {
        // The order matters here: api must exist before loadAppConfig uses it, and
        // initServerSwitcher refreshes the endpoints before that first request goes out.
        setToolbarTitle(R.string.app_name);
        hideToolbar();
        api = new UserApi();
        initServerSwitcher();
        loadAppConfig();
        // 检查隐私同意状态
        boolean protocolState = Hawk.get("app_user_private_protocol", false);
        // When consent is already stored, only the splash ad runs. showCover, handleDeepLink and
        // startCountdown are called only from agreePrivacy.
        if (protocolState) {
            // 用户已同意
            PermissionHelper.initSdk(this);
            // 创建广告加载器并请求开屏广告
            adNative = AdManager.getInstance().createAdNative(this);
            loadSplashAd();
        } else {
            // 未同意时弹出隐私协议
            showProtocolDialog(mContext);
        }
    }

    public void showProtocolDialog(final Context context) {
        // Re-checking the consent flag means that a call made after consent shows nothing.
        if (!Hawk.get("app_user_private_protocol", false)) {
            String welcome = context.getResources().getString(R.string.protocol_welcome_app);
            String userAgreement = context.getResources().getString(R.string.protocol_user_agreement);
            String with = context.getResources().getString(R.string.protocol_with);
            String privacy = context.getResources().getString(R.string.protocol_privacy_policy);
            String help = context.getResources().getString(R.string.protocol_help_understanding_app);
            String yourAgree = context.getResources().getString(R.string.protocol_your_agree_protocol);
            SpannableString message = new SpannableString(welcome + userAgreement + with + privacy + help + "     我们的产品集成穿山甲SDK，穿山甲SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息），并通过地理位置校准报表数据准确性，提供基础反作弊能力。《穿山甲SDK隐私协议》\n" + yourAgree);

            // The span offsets follow the order of concatenation above. For example, if welcome is
            // 10 characters and userAgreement is 6, the first link covers indices 10 to 16, and
            // the second link starts at 16 plus with.length().
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                    CommonWebViewActivity.start(mContext, ApiEndpoints.USER_AGREEMENT_URL, null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.btn_blue_bg));
                    ds.setUnderlineText(false);
                }
            }, welcome.length(), welcome.length() + userAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                    CommonWebViewActivity.start(mContext, ApiEndpoints.PRIVACY_POLICY_URL, null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.btn_blue_bg));
                    ds.setUnderlineText(false);
                }
            }, welcome.length() + userAgreement.length() + with.length(), welcome.length() + userAgreement.length() + with.length() + privacy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Unlike the other two spans, this one is placed at fixed offsets past help inside the
            // literal SDK text. Editing that literal changes which characters are clickable.
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                    CommonWebViewActivity.start(mContext, "https://www.pangle.cn/privacy/partner", null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.btn_blue_bg));
                    ds.setUnderlineText(false);
                }
            }, welcome.length() + userAgreement.length() + with.length() + privacy.length() + help.length() + 124, welcome.length() + userAgreement.length() + with.length() + privacy.length() + help.length() + 124 + 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The dialog cannot be cancelled, so the user has to choose. Disagree finishes the
            // activity, and agree runs agreePrivacy.
            new AlertDialogBuilder(context).create().reset().setTitle(context.getResources().getString(R.string.protocol_welcome_title)).setMessage(message).setCancelable(false).setNegativeButtonListener(context.getString(R.string.disagree), this::exitApp
            ).setPositiveButtonListener(context.getString(R.string.agree_and_authorize), this::agreePrivacy
            ).show();

        }
    }

    @OnNeverAskAgain(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showStorageRationale() {
        // PermissionsDispatcher calls this when storage access was denied with "never ask again".
        // The dialog's only button leads to openAppSettings.
        showPermissionDialog("拾光图需要申请读取存储权限，请到设置界面允许读取存储操作。");
    }

    /**
     * 同意隐私并初始化SDK
     */
    private void agreePrivacy(View view) {
        // The flag is written first, so showProtocolDialog and the next launch's initData both see
        // that consent was given.
        Hawk.put("app_user_private_protocol", true);
        // This path creates no adNative and requests no splash ad, so the cover, the deep link and
        // the countdown decide when to leave.
        PermissionHelper.initSdk(this);
        // 初始化广告SDK
        AdManager.initAfterAgree(this);
        // The cover and the countdown: the main screen opens when it ends, unless handleDeepLink
        // has taken the launch.
        showCover();
        handleDeepLink();
        startCountdown();
    }

    private void openAppSettings(View view) {
        // goToMain starts MainActivity and finishes first, so the settings screen opens on top of
        // the main screen and going back from it lands there.
        goToMain();
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
        finish();
    }

    private void showCover() {
        // Acts only when the saved config has an AD entry and Hawk.get for "SplashScreen" gives a
        // non-null banner. The cover is looked up in the file cache under a name built from the ad
        // icon URL plus ".jpg".
        AppConfigInfo appConfig = AppConfigProvider.getInstance().getConfig();
        if (appConfig != null && appConfig.getAD() != null) {
            AdUtils.showAd(appConfig.getAD(), this);
            BannerInfo banner = Hawk.get("SplashScreen", null);
            if (banner != null) {
                mTvJump.setVisibility(View.VISIBLE);
                String imagePath = FileNameUtils.fromUrl(appConfig.getAD().getIcon()) + ".jpg";
                coverPath = PhotoFileUtils.getCachePath(imagePath);
                // The cover is decoded on the first global layout because mImgCover.getHeight() is
                // still 0 before layout. The listener removes itself, so it runs only once.
                mImgCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mImgCover.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Bitmap coverBitmap = decodeLocalBitmap(coverPath);
                        if (coverBitmap == null) {
                            return;
                        }
                        // The width comes from the screen and the height from the laid-out view.
                        // scaleBitmapToFill may return a bitmap larger than both on one side.
                        mImgCover.setImageBitmap(StartActivity.scaleBitmapToFill(mContext, coverBitmap, ScreenUtils.getScreenWidth((Activity) mContext), mImgCover.getHeight()));
                    }
                });

                mImgCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap navigates only when the ad's goto type is neither empty nor "NOT".
                        // In that case the ad is stored under LOCAL_UN_HANDLE_BANNER before
                        // leaving.
                        if (!TextUtils.isEmpty(appConfig.getAD().getGotoType()) && !appConfig.getAD().getGotoType().equals("NOT")) {
                            Hawk.put("LOCAL_UN_HANDLE_BANNER", appConfig.getAD());
                            goToMain();
                        }
                    }
                });

                // 点击直接跳过并进入主页
                mTvJump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
            }
        }
    }

    private void loadSplashAd() {
        // This requests a 1080x1920 image creative. The trailing 3000 passed to loadSplashAd is
        // the load timeout that leads to onTimeout.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adCodeId).setImageAcceptedSize(1080, 1920).build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                LogUtils.e(tag, String.valueOf(message));
                // On an error the SDK message is shown and the screen moves straight to the main
                // activity, so a failed ad does not hold up the launch.
                showToast(message);
                goToMain();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.e(tag, "开屏广告请求成功");
                if (ad == null) return;
                View splashView = ad.getSplashView();
                // The ad view is attached only while the activity is still alive. Otherwise the
                // screen moves on through goToMain at once.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                } else {
                    goToMain();
                }

                // Skip and time-over both leave through goToMain. Clicks and impressions are not
                // acted on.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMain();
                    }
                });

                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                            // no-op
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            @MainThread
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMain();
            }
        }, 3000);
    }

    private void showPermissionDialog(final String message) {
        new AlertDialogBuilder(this).create().reset().setCancelable(false).setCanceledOnTouchOutside(false).setTitle("应用需要权限").setMessageText(message).setPositiveButtonListener("确定", view -> {
            openAppSettings(view);
        }).show();
    }

    private void goToMain() {
        UserManager.getInstance().getUserInfo();
        // Cancelling first stops a pending countdown from calling goToMain again after this
        // navigation.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        openMainActivity();
        finish();
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void openMainActivity() {
        MainActivity.start(mContext);
    }

    private void startCountdown() {
        AppConfigInfo appConfig = AppConfigProvider.getInstance().getConfig();
        // For example, a config that loaded without an AD entry gives a 2000 ms countdown. A
        // config with an AD entry, or no config yet, keeps 3000 ms.
        if (appConfig != null && appConfig.getAD() == null) {
            splashDelay = 2000;
        }
        // onTick is empty, so the 1000 ms interval has no visible effect and only onFinish acts.
        countDownTimer = new CountDownTimer(splashDelay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // After handleDeepLink has finished the activity, the countdown that agreePrivacy
                // creates right after it still runs. This check stops that countdown from opening
                // the main screen again.
                if (isFinishing()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    return;
                }
                if (fromDeepLink) {
                    return;
                }
                goToMain();
            }
        };
        countDownTimer.start();
    }

    /**
     * 缩放图片以填满目标区域，保持宽高比例
     *
     * @param bmp     待缩放的图片
     * @param w       目标宽度
     * @param h       目标高度
     */
    public static Bitmap scaleBitmapToFill(Context context, Bitmap bmp, int w, int h) {
        if (bmp == null) {
            return null;
        }
        int oriWidth = bmp.getWidth();
        int oriHeight = bmp.getHeight();

        // Worked example: a 500x1000 bitmap scaled into 1080x1920 gives widthScale 2.16 and
        // heightScale 1.92. The width scale wins, so the result is 1080x2160, taller than the
        // target.
        float widthScale = w * 1.0f / oriWidth;
        float heightScale = h * 1.0f / oriHeight;

        //保证缩放图片与目标图片宽高比例一致
        //若widthScale > heightScale，则取widthScale,保证图片宽度与目标宽度一致(此时图片超出目标高度)
        //若heightScale >= widthScale，则取heightScale，保证图片高度与目标高度一致(此时图片超出目标宽度)
        if (widthScale > heightScale) {
            w = (int) (oriWidth * widthScale);
            h = (int) (oriHeight * widthScale);
        } else if (heightScale >= widthScale) {
            w = (int) (oriWidth * heightScale);
            h = (int) (oriHeight * heightScale);
        } else {
            //比例无法比较（NaN）时宽高为0
            w = 0;
            h = 0;
        }

        return Bitmap.createScaledBitmap(bmp, w, h, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_start);
    }

    /**
     * This is bound to tv_count, the same view as mTvJump. showCover also sets a listener on that
     * view, and both lead to goToMain.
     */
    @OnClick({R.id.tv_count})
    public void onViewClicked() {
        goToMain();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
