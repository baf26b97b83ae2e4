/*
 * Serializable bean for one photo repair item: old and new image URLs, status, progress and tips
 * text, display colours, a type with its text and a nested ShareInfo. HomeInfo carries one as its
 * repair-record tips. Fields are plain data with no checks or links between them, so status and
 * progress are not kept consistent here.
 */
package com.briletec.model.repair;

import com.briletec.model.ShareInfo;

import java.io.Serializable;

public class RepairPhotoInfo implements Serializable {

    private String colour;
    private long createAt;
    private String handleInfo;
    /**
     * Numeric code stored beside the String type field; the two are independent and nothing maps
     * one to the other.
     */
    private int handleType;
    private String id;
    private String newUrl;
    private String oldUrl;
    /**
     * A String, not a number, so progress arithmetic needs parsing; createAt, by contrast, is a
     * primitive long defaulting to 0.
     */
    private String progress;
    /**
     * Plain String rather than RepairStateEnum; nothing here converts between them, so
     * RepairStateEnum.valueOf on it throws IllegalArgumentException for text that is not exactly a
     * constant name.
     */
    private String status;
    private String tips;
    private String type;
    private String typeText;
    private String wordColour;

    /**
     * Null until setShareDTO is called.
     */
    private ShareInfo shareDTO;

    public String getColour() {
        return colour;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getHandleInfo() {
        return handleInfo;
    }

    public int getHandleType() {
        return handleType;
    }

    public String getId() {
        return id;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public String getOldUrl() {
        return oldUrl;
    }

    public String getProgress() {
        return progress;
    }

    public ShareInfo getShareDTO() {
        return shareDTO;
    }

    public String getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getWordColour() {
        return wordColour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setHandleInfo(String handleInfo) {
        this.handleInfo = handleInfo;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    public void setOldUrl(String oldUrl) {
        this.oldUrl = oldUrl;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setShareDTO(ShareInfo shareDTO) {
        this.shareDTO = shareDTO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setWordColour(String wordColour) {
        this.wordColour = wordColour;
    }
}
