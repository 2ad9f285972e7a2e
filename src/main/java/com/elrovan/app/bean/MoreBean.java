/*
 * Holds a banner title, an isType typed Object, and a list of nested ImgEffectVosBean entries,
 * each with image strings, text fields, an int id and operate type, and three Object fields. The
 * nested entry repeats the display fields of HomeBean's entry of the same name but lacks isType,
 * skuType, maxVal, minVal and apiKey and does not implement MultiItemEntity, so it cannot report
 * an item type to a multi-type adapter. No constructors or logic exist; every field holds its Java
 * default until set.
 */
package com.elrovan.app.bean;

import java.util.List;

public class MoreBean {

    private String bannerTitle;
    /**
     * Object rather than int as in HomeBean, so it is null when unset instead of 0, and a number
     * held here must be cast; an Integer 1, for example, must be unboxed before comparing with
     * HomeBean.getIsType().
     */
    private Object isType;
    /**
     * Kept by reference and null until set; callers iterating it need a null check.
     */
    private List<ImgEffectVosBean> imgEffectVos;

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public Object getIsType() {
        return isType;
    }

    public void setIsType(Object isType) {
        this.isType = isType;
    }

    public List<ImgEffectVosBean> getImgEffectVos() {
        return imgEffectVos;
    }

    public void setImgEffectVos(List<ImgEffectVosBean> imgEffectVos) {
        this.imgEffectVos = imgEffectVos;
    }

    /**
     * Separate from HomeBean.ImgEffectTypeVoBean.ImgEffectVosBean despite the shared name and
     * fields; nothing here converts between the two.
     */
    public static class ImgEffectVosBean {

        private String bannerImg;
        private String effectImgNew;
        private String effectImgOld;
        private Object imgEffectDescVos;
        private int imgEffectId;
        private Object imgEffectSkuVos;
        private Object introductionVo;
        private int operateType;
        private String tag;
        private String title;
        private String titleImg;

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getEffectImgNew() {
            return effectImgNew;
        }

        public void setEffectImgNew(String effectImgNew) {
            this.effectImgNew = effectImgNew;
        }

        public String getEffectImgOld() {
            return effectImgOld;
        }

        public void setEffectImgOld(String effectImgOld) {
            this.effectImgOld = effectImgOld;
        }

        public Object getImgEffectDescVos() {
            return imgEffectDescVos;
        }

        public void setImgEffectDescVos(Object imgEffectDescVos) {
            this.imgEffectDescVos = imgEffectDescVos;
        }

        public int getImgEffectId() {
            return imgEffectId;
        }

        public void setImgEffectId(int imgEffectId) {
            this.imgEffectId = imgEffectId;
        }

        public Object getImgEffectSkuVos() {
            return imgEffectSkuVos;
        }

        public void setImgEffectSkuVos(Object imgEffectSkuVos) {
            this.imgEffectSkuVos = imgEffectSkuVos;
        }

        public Object getIntroductionVo() {
            return introductionVo;
        }

        public void setIntroductionVo(Object introductionVo) {
            this.introductionVo = introductionVo;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }
    }
}
