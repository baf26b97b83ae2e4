/*
 * Serializable set of four int prices, one general unitPrice and three named ones, which UserInfo
 * carries as its unitPrice field. Each is an int defaulting to 0 when absent, so a zero price and
 * a missing one look the same.
 */
package com.briletec.model.coin;

import java.io.Serializable;

public class CoinRepairInfo implements Serializable {

    private int creaseUnitPrice;
    private int deoldifyUnitPrice;
    private int realsrUnitPrice;
    private int unitPrice;

    public int getCreaseUnitPrice() {
        return creaseUnitPrice;
    }

    public int getDeoldifyUnitPrice() {
        return deoldifyUnitPrice;
    }

    public int getRealsrUnitPrice() {
        return realsrUnitPrice;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setCreaseUnitPrice(int creaseUnitPrice) {
        this.creaseUnitPrice = creaseUnitPrice;
    }

    public void setDeoldifyUnitPrice(int deoldifyUnitPrice) {
        this.deoldifyUnitPrice = deoldifyUnitPrice;
    }

    public void setRealsrUnitPrice(int realsrUnitPrice) {
        this.realsrUnitPrice = realsrUnitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }
}
