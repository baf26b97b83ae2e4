/*
 * Describes one task of the task centre: what it is, how to show it (icon, button name, type text)
 * and whether it is done, with read-only getters only.
 */
package com.briletec.model;

import java.io.Serializable;

/**
 * 任务中心的任务
 */
public class TaskInfo implements Serializable {
    private String id;
    /**
     * The name of a TaskStateEnum constant.
     */
    private String type;
    private String typeStr;
    private String description;
    private String icon;
    private String buttonName;
    /**
     * 1 means the task is finished.
     */
    private int finishStatus;
    /**
     * Share content for the task; its bitmap is transient in ShareInfo, so it is not kept when a
     * TaskInfo is serialized.
     */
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

    public int getFinishStatus() {
        return finishStatus;
    }

    public ShareInfo getShareDTO() {
        return shareDTO;
    }
}
