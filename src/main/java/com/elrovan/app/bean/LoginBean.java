/*
 * Holds the signed-in user as stored by CommonUtils.getLoginBean. Before any login that method
 * returns a fresh instance, so id is 0, the strings are null and isMember is false.
 */
package com.elrovan.app.bean;

/**
 * The signed-in user: profile, bound phone (empty when none) and membership with its expiry time in milliseconds.
 */
public class LoginBean {

    private int id;
    private String nickName;
    private String headImg;
    private String userPhone;
    /**
     * The getter and setter are isMember and setMember, and the field keeps the name isMember for
     * the reply key.
     */
    private boolean isMember;
    /**
     * Compare this with System.currentTimeMillis() to tell whether the membership has run out. For
     * example, a value 86,400,000 above now means one day is left.
     */
    private long memberExpirationTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    public long getMemberExpirationTime() {
        return memberExpirationTime;
    }

    public void setMemberExpirationTime(long memberExpirationTime) {
        this.memberExpirationTime = memberExpirationTime;
    }
}
