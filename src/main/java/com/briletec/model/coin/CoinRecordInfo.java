/*
 * Serializable bean for one coin record: amounts, a title, an income type and create and update
 * times. gold and surplusGold are Strings, unlike the long gold fields in UserInfo, so any
 * arithmetic needs parsing by the caller; the two times are primitive longs that default to 0
 * rather than null.
 */
package com.briletec.model.coin;

import java.io.Serializable;

public class CoinRecordInfo implements Serializable {

    private long createAt;
    private String gold;
    private String id;
    /**
     * Free-form String; no set of allowed values is checked here.
     */
    private String incomeType;
    private String surplusGold;
    private String title;
    private long updateAt;

    public long getCreateAt() {
        return createAt;
    }

    public String getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public String getSurplusGold() {
        return surplusGold;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public void setSurplusGold(String surplusGold) {
        this.surplusGold = surplusGold;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }
}
