/*
 * Describes one recharge card by id, name, description and a hot flag; the class only reads its
 * fields out through getters and never sets them.
 */
package com.briletec.model;

import java.io.Serializable;

/**
 * 充值卡
 */
public class RechargeCardInfo implements Serializable {
    private String id;
    private String name;
    private String description;
    private boolean hot;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHot() {
        return hot;
    }
}
