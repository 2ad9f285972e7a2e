/*
 * Holds an order's ids and state: appId and orderId strings, orderStatus, payId and payTerrace as
 * doubles, a trademsg string, and dataMap and downUrl typed Object. Fields default to null or 0.0
 * until set. Because payTerrace is a double here but an int in Paybean, comparing them widens the
 * int, so Paybean's 2 matches 2.0 here.
 */
package com.elrovan.app.bean;

public class OderBean {

    private String appId;
    /**
     * Object, so its runtime type must be checked before casting; downUrl is the same.
     */
    private Object dataMap;
    private Object downUrl;
    private String orderId;
    private double orderStatus;
    private double payId;
    private double payTerrace;
    private String trademsg;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Object getDataMap() {
        return dataMap;
    }

    public void setDataMap(Object dataMap) {
        this.dataMap = dataMap;
    }

    public Object getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(Object downUrl) {
        this.downUrl = downUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(double orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getPayId() {
        return payId;
    }

    public void setPayId(double payId) {
        this.payId = payId;
    }

    public double getPayTerrace() {
        return payTerrace;
    }

    public void setPayTerrace(double payTerrace) {
        this.payTerrace = payTerrace;
    }

    public String getTrademsg() {
        return trademsg;
    }

    public void setTrademsg(String trademsg) {
        this.trademsg = trademsg;
    }
}
