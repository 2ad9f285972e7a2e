/*
 * Holds one carousel entry as it comes from the reply, with plain getters and setters and no logic
 * of its own.
 */
package com.elrovan.app.bean;

/**
 * One picture of a carousel with the link it leads to.
 */
public class BannerBean {

    private String imgUrl;
    private String imgLink;
    /**
     * imgType and jumpType are kept as plain ints with no check on their range. Missing values
     * stay 0.
     */
    private int imgType;
    private int jumpType;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
