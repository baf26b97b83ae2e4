package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the Pangle ad SDK's TTRewardVideoAd (the SDK is not served): a loaded rewarded
 * video. The stand-in never fills one, so no video is shown and no reward is given.
 */
public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
