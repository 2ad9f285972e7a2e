/*
 * Holds three string ids for one request, all null until set.
 */
package com.elrovan.app.bean.fixImage;

public class PkEffectReqVo {
    private String bgColorId;
    private String sizeId;
    private String dressId;

    /**
     * getBgColor and setBgColor read and write bgColorId; no field named bgColor exists.
     */
    public String getBgColor() {
        return bgColorId;
    }

    public void setBgColor(String bgColorId) {
        this.bgColorId = bgColorId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }
}
