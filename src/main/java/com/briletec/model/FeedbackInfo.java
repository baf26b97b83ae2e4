package com.briletec.model;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class FeedbackInfo implements Serializable {
    private String id;
    private String content;
    private String contact;
    private String reply;
    private long createAt;
    private long updateAt;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }
}
