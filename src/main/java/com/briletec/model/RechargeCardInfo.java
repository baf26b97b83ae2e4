package com.briletec.model;

import java.io.Serializable;

/**
 * 充值卡
 */
public class RechargeCardInfo implements Serializable {
    private String id;
    private String name;
    private String description;
    /**
     * 价格（分）
     */
    private int price;
    /**
     * 到账金币
     */
    private int gold;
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

    public int getPrice() {
        return price;
    }

    public int getGold() {
        return gold;
    }

    public boolean isHot() {
        return hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
