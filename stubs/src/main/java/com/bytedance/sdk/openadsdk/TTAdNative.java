package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Pangle ad SDK's TTAdNative (the SDK is not served). Every load is filled, on
 * the main thread, with a plain placeholder ad: a splash ad whose view is one solid colour with
 * the word 广告, and a rewarded video that counts as shown and watched to the end at once.
 */
public class TTAdNative {
    /** How long a shown splash ad stays before it reports its time over. */
    static final long SPLASH_MILLIS = 3000;

    final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        main.post(() -> listener.onSplashAdLoad(new PlaceholderSplashAd(context)));
    }

    /** The app sets no listener on the video, so being shown and watched is only logged. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> listener.onRewardVideoAdLoad(activity -> Log.i("TTRewardVideoAd", "shown and watched to the end")));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /** Shown once attached to a window; SPLASH_MILLIS later it reports onAdShow, then onAdTimeOver. */
    static final class PlaceholderSplashAd implements TTSplashAd {
        private final TextView view;
        private AdInteractionListener listener;

        PlaceholderSplashAd(Context context) {
            view = new TextView(context);
            view.setText("广告");
            view.setTextSize(32);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF3D5A80);
            view.setGravity(Gravity.CENTER);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.postDelayed(() -> {
                        if (listener != null && v.isAttachedToWindow()) {
                            listener.onAdShow(v, 0);
                            listener.onAdTimeOver();
                        }
                    }, SPLASH_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public View getSplashView() {
            return view;
        }

        /** Not a download ad (TTAdConstant.INTERACTION_TYPE_DOWNLOAD). */
        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }
}
