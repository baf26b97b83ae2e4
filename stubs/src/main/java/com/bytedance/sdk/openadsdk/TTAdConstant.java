package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK's TTAdConstant (the SDK is not served): the constant the app reads.
 */
public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
