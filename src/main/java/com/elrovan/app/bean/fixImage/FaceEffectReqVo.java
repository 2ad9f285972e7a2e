/*
 * Carries face-editing settings for one request: integer adjustment values, two nullable Integer
 * rates, a filter id and a template image string, with only getters and setters.
 */
package com.elrovan.app.bean.fixImage;

public class FaceEffectReqVo {

    private int enlargeEye;
    /**
     * featureRate and mergeRate are Integer rather than int, so they stay null until set, while
     * every other numeric field reads 0. Only for these two can "not given" be told apart from
     * zero.
     */
    private Integer featureRate;
    private int filterTypeId;
    private Integer mergeRate;
    private int removeEyebrow;
    private int shrinkFace;
    private int smoothing;
    /**
     * templateBase64 is stored as given; nothing here encodes, decodes or checks it.
     */
    private String templateBase64;
    /**
     * thinface and shrinkFace are separate fields with separate accessors, and setting one does
     * not touch the other.
     */
    private int thinface;
    private int whitening;

    public int getWhitening() {
        return whitening;
    }

    public void setWhitening(int whitening) {
        this.whitening = whitening;
    }

    public int getSmoothing() {
        return smoothing;
    }

    public void setSmoothing(int smoothing) {
        this.smoothing = smoothing;
    }

    public int getThinface() {
        return thinface;
    }

    public void setThinface(int thinface) {
        this.thinface = thinface;
    }

    public int getShrinkFace() {
        return shrinkFace;
    }

    public void setShrinkFace(int shrinkFace) {
        this.shrinkFace = shrinkFace;
    }

    public int getEnlargeEye() {
        return enlargeEye;
    }

    public void setEnlargeEye(int enlargeEye) {
        this.enlargeEye = enlargeEye;
    }

    public int getRemoveEyebrow() {
        return removeEyebrow;
    }

    public void setRemoveEyebrow(int removeEyebrow) {
        this.removeEyebrow = removeEyebrow;
    }

    public int getFilterTypeId() {
        return filterTypeId;
    }

    public void setFilterTypeId(int filterTypeId) {
        this.filterTypeId = filterTypeId;
    }

    public String getTemplateBase64() {
        return templateBase64;
    }

    public void setTemplateBase64(String templateBase64) {
        this.templateBase64 = templateBase64;
    }

    public Integer getMergeRate() {
        return mergeRate;
    }

    public void setMergeRate(Integer mergeRate) {
        this.mergeRate = mergeRate;
    }

    public Integer getFeatureRate() {
        return featureRate;
    }

    public void setFeatureRate(Integer featureRate) {
        this.featureRate = featureRate;
    }
}
