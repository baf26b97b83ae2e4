/*
 * Loads a rewarded video through the Pangle ad SDK for one activity and plays it as soon as it
 * arrives; a load error shows a short toast instead.
 */
package app.photo.main.util;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import f.s.a.b.AdManager;

/**
 * 激励视频: loads a rewarded video and shows it once loaded. When none is filled the user is told
 * so and nothing is rewarded.
 */
public class RewardVideoHelper {
    private static final String REWARD_CODE_ID = "YOUR_PANGLE_REWARD_CODE_ID";

    private final Activity activity;
    private final TTAdNative adNative;

    public RewardVideoHelper(Activity activity) {
        this.activity = activity;
        // The ad loader is built once per helper from the activity, so repeated show calls reuse
        // it.
        adNative = AdManager.getInstance().createAdNative(activity);
    }

    public void show() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(REWARD_CODE_ID).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Skips the toast when the activity is already closing.
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, "暂无视频，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Playback starts right away on the same activity; no reward or playback listener
                // is attached here.
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
