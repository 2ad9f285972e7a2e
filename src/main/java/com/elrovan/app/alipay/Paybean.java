/*
 * Holds three values passed together at construction: a channel string and two int codes, goodsId
 * and payTerrace. Setters let each be replaced afterward with no check, so a null channel or a
 * zero code is stored as given.
 */
package com.elrovan.app.alipay;

public class Paybean {

    private String channel;
    private int goodsId;
    private int payTerrace;

    public Paybean(String channel, int goodsId, int payTerrace) {
        this.channel = channel;
        this.goodsId = goodsId;
        this.payTerrace = payTerrace;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPayTerrace() {
        return payTerrace;
    }

    public void setPayTerrace(int payTerrace) {
        this.payTerrace = payTerrace;
    }
}
