package com.briletec.model;

import java.io.Serializable;

/**
 * 任务中心的任务
 */
public class TaskInfo implements Serializable {
    private String id;
    /**
     * TaskStateEnum 的名字
     */
    private String type;
    private String typeStr;
    private String description;
    private String icon;
    private String buttonName;
    /**
     * 完成奖励的金币
     */
    private int gold;
    /**
     * 1 为已完成
     */
    private int finishStatus;
    private ShareInfo shareDTO;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getButtonName() {
        return buttonName;
    }

    public int getGold() {
        return gold;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public ShareInfo getShareDTO() {
        return shareDTO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public void setShareDTO(ShareInfo shareDTO) {
        this.shareDTO = shareDTO;
    }
}
