package com.briletec.model;

/**
 * 任务类型（TaskInfo.type）
 */
public enum TaskStateEnum {
    /** 分享给微信好友 */
    SHARE_FRIENDS,
    /** 分享到微信群 */
    SHARE_WECHAT_GROUP,
    /** 分享到朋友圈 */
    SHARE_FRIENDS_CIRCLE,
    /** 分享到QQ空间 */
    SHARE_QQ_FRIENDS_CIRCLE,
    /** 观看视频 */
    WATCH_VIDEO,
    /** 五星好评 */
    FIVE_STAR
}
