/*
 * Holds one line of effect description text with an int isTitle marker; isTitle reads 0 when never
 * set, and nothing here limits its values.
 */
package com.elrovan.app.bean.fixImage;

public class ImgEffectDescVosBean {
    private String descDetails;
    private int isTitle;

    public String getDescDetails() {
        return descDetails;
    }

    public void setDescDetails(String descDetails) {
        this.descDetails = descDetails;
    }

    public int getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(int isTitle) {
        this.isTitle = isTitle;
    }
}
