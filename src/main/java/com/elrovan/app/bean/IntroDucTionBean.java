/*
 * Holds a banner image string, an introduction URL string and an isVideo flag that stays false
 * until setIsVideo(true) is called. The flag's getter is named isIsVideo.
 */
package com.elrovan.app.bean;

public class IntroDucTionBean {
    private String bannerImg;
    private String introductionUrl;
    private boolean isVideo;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    public boolean isIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
