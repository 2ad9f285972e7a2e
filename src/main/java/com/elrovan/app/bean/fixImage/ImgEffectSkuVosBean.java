/*
 * One type serves both levels: a group lists its options in imgEffectSkuVos, and each option has
 * the same fields. MoreFixAdapter shows the groups and MoreFixAdapter1 the chosen group's list.
 */
package com.elrovan.app.bean.fixImage;

import java.util.List;

/**
 * One option of an effect: a group holds its options in imgEffectSkuVos; maxVal and minVal bound a slider; select marks the chosen one.
 */
public class ImgEffectSkuVosBean {

    private int id;
    private String skuName;
    /**
     * Both bounds are text and must be parsed before a slider uses them. For example, "0" and
     * "100" give a range of 0 to 100.
     */
    private String maxVal;
    private String minVal;
    /**
     * Null on an option with no sub-options, so read it only on a group.
     */
    private List<ImgEffectSkuVosBean> imgEffectSkuVos;
    /**
     * Not part of the reply: it is false after parsing and set by the screen for the chip being
     * highlighted.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public String getMinVal() {
        return minVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public List<ImgEffectSkuVosBean> getImgEffectSkuVos() {
        return imgEffectSkuVos;
    }

    public void setImgEffectSkuVos(List<ImgEffectSkuVosBean> imgEffectSkuVos) {
        this.imgEffectSkuVos = imgEffectSkuVos;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
