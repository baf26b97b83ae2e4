package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the Pangle ad SDK's TTRewardVideoAd (the SDK is not served): a loaded rewarded
 * video. The stand-in's counts as shown and watched to the end at once (see TTAdNative).
 */
public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
