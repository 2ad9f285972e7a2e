/*
 * Wraps one ImgEffectTypeVoBean together with an int isType; the wrapped bean holds a banner title
 * and a list of ImgEffectVosBean entries. Each entry implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapters call getItemType to pick a
 * layout for each row; here that value is the entry's own isType. The outer isType and each
 * entry's isType are separate fields, and nothing here copies one into the other. All fields start
 * at Java defaults until set.
 */
package com.elrovan.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeBean {

    private ImgEffectTypeVoBean imgEffectTypeVo;
    /**
     * Distinct from ImgEffectVosBean.isType; setting this does not change the item type any entry
     * reports.
     */
    private int isType;

    public ImgEffectTypeVoBean getImgEffectTypeVo() {
        return imgEffectTypeVo;
    }

    public void setImgEffectTypeVo(ImgEffectTypeVoBean imgEffectTypeVo) {
        this.imgEffectTypeVo = imgEffectTypeVo;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }

    /**
     * Holds the section title and its entries; the list is kept by reference and stays null if
     * never set.
     */
    public static class ImgEffectTypeVoBean {

        private String bannerTitle;
        private List<ImgEffectVosBean> imgEffectVos;

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public List<ImgEffectVosBean> getImgEffectVos() {
            return imgEffectVos;
        }

        public void setImgEffectVos(List<ImgEffectVosBean> imgEffectVos) {
            this.imgEffectVos = imgEffectVos;
        }

        /**
         * Carries the same display fields as MoreBean.ImgEffectVosBean plus isType, skuType,
         * maxVal, minVal and apiKey, and is the only type in these files that a multi-type adapter
         * can take as an item.
         */
        public static class ImgEffectVosBean implements MultiItemEntity {

            private String bannerImg;
            private String effectImgNew;
            private String effectImgOld;
            /**
             * Typed Object, unlike the List in DeatilBean, so callers must check the runtime type
             * before casting; the same holds for imgEffectSkuVos and introductionVo.
             */
            private Object imgEffectDescVos;
            private int imgEffectId;
            private Object imgEffectSkuVos;
            private Object introductionVo;
            private int operateType;
            private String tag;
            private String title;
            private String titleImg;
            /**
             * Returned by getItemType; left unset it is 0, so such an entry reports item type 0 to
             * the adapter.
             */
            private int isType;
            private int skuType;
            /**
             * maxVal and minVal are plain ints with no check that minVal does not exceed maxVal;
             * both are 0 until set.
             */
            private int maxVal;
            private int minVal;
            private String apiKey;

            public int getSkuType() {
                return skuType;
            }

            public void setSkuType(int skuType) {
                this.skuType = skuType;
            }

            public int getMaxVal() {
                return maxVal;
            }

            public void setMaxVal(int maxVal) {
                this.maxVal = maxVal;
            }

            public int getMinVal() {
                return minVal;
            }

            public void setMinVal(int minVal) {
                this.minVal = minVal;
            }

            public String getApiKey() {
                return apiKey;
            }

            public void setApiKey(String apiKey) {
                this.apiKey = apiKey;
            }

            public int getIsType() {
                return isType;
            }

            public void setIsType(int isType) {
                this.isType = isType;
            }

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

            @Override
            public int getItemType() {
                // Delegates to getIsType, so an entry whose isType was set to 2 is drawn with the
                // layout registered for type 2.
                return getIsType();
            }
        }
    }
}
