/*
 * A feedback entry: the user's content, a reply and two long timestamps; only getters exist, so
 * the values are never set through this class.
 */
package com.briletec.model;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class FeedbackInfo implements Serializable {
    private String content;
    private String reply;
    private long createAt;
    private long updateAt;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }
}
