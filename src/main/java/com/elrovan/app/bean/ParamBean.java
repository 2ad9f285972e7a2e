/*
 * Groups the inputs for one image effect request: an img string, the int imgEffectId, and four
 * optional nested request beans, BdImgEffectReqVoBean, FaceEffectReqVoBean, PkEffectReqVoBean and
 * TxImgEffectReqVoBean. Each nested bean is independent and starts null; nothing here requires or
 * checks which ones are set, so any mix, including none, can be held. Inside each nested bean, int
 * fields default to 0 and String fields to null, so an unset setting is indistinguishable from an
 * explicit 0.
 */
package com.elrovan.app.bean;

public class ParamBean {

    /**
     * Null until set; setting one nested bean does not clear the others.
     */
    private BdImgEffectReqVoBean bdImgEffectReqVo;
    private FaceEffectReqVoBean faceEffectReqVo;
    /**
     * The image as a String; no length or format check is made here.
     */
    private String img;
    /**
     * Shares its name with DeatilBean's and HomeBean's entry ids, but nothing here links them; it
     * is filled only through setImgEffectId.
     */
    private int imgEffectId;
    private PkEffectReqVoBean pkEffectReqVo;
    private TxImgEffectReqVoBean txImgEffectReqVo;

    public BdImgEffectReqVoBean getBdImgEffectReqVo() {
        return bdImgEffectReqVo;
    }

    public void setBdImgEffectReqVo(BdImgEffectReqVoBean bdImgEffectReqVo) {
        this.bdImgEffectReqVo = bdImgEffectReqVo;
    }

    public FaceEffectReqVoBean getFaceEffectReqVo() {
        return faceEffectReqVo;
    }

    public void setFaceEffectReqVo(FaceEffectReqVoBean faceEffectReqVo) {
        this.faceEffectReqVo = faceEffectReqVo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgEffectId() {
        return imgEffectId;
    }

    public void setImgEffectId(int imgEffectId) {
        this.imgEffectId = imgEffectId;
    }

    public PkEffectReqVoBean getPkEffectReqVo() {
        return pkEffectReqVo;
    }

    public void setPkEffectReqVo(PkEffectReqVoBean pkEffectReqVo) {
        this.pkEffectReqVo = pkEffectReqVo;
    }

    public TxImgEffectReqVoBean getTxImgEffectReqVo() {
        return txImgEffectReqVo;
    }

    public void setTxImgEffectReqVo(TxImgEffectReqVoBean txImgEffectReqVo) {
        this.txImgEffectReqVo = txImgEffectReqVo;
    }

    /**
     * Six ints, each 0 until set. imgEffectSkuId also appears in TxImgEffectReqVoBean; the two
     * fields are separate, so setting one leaves the other at 0.
     */
    public static class BdImgEffectReqVoBean {

        private int height;
        private int imgEffectSkuId;
        /**
         * left, top, width and height are ints, so fractional values must be rounded before
         * setting; no bounds or sign check is done.
         */
        private int left;
        private int option;
        private int top;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getImgEffectSkuId() {
            return imgEffectSkuId;
        }

        public void setImgEffectSkuId(int imgEffectSkuId) {
            this.imgEffectSkuId = imgEffectSkuId;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getOption() {
            return option;
        }

        public void setOption(int option) {
            this.option = option;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Eight ints and two Strings; filterTypeId is a String while every other id in this file is an
     * int.
     */
    public static class FaceEffectReqVoBean {

        /**
         * enlargeEye through whitening are plain ints with no range check here, so negative or
         * large values are stored unchanged.
         */
        private int enlargeEye;
        private int featureRate;
        private String filterTypeId;
        private int mergeRate;
        private int removeEyebrow;
        private int shrinkFace;
        private int smoothing;
        /**
         * Stored as given; no decoding or validation happens here.
         */
        private String templateBase64;
        private int thinface;
        private int whitening;

        public int getEnlargeEye() {
            return enlargeEye;
        }

        public void setEnlargeEye(int enlargeEye) {
            this.enlargeEye = enlargeEye;
        }

        public int getFeatureRate() {
            return featureRate;
        }

        public void setFeatureRate(int featureRate) {
            this.featureRate = featureRate;
        }

        public String getFilterTypeId() {
            return filterTypeId;
        }

        public void setFilterTypeId(String filterTypeId) {
            this.filterTypeId = filterTypeId;
        }

        public int getMergeRate() {
            return mergeRate;
        }

        public void setMergeRate(int mergeRate) {
            this.mergeRate = mergeRate;
        }

        public int getRemoveEyebrow() {
            return removeEyebrow;
        }

        public void setRemoveEyebrow(int removeEyebrow) {
            this.removeEyebrow = removeEyebrow;
        }

        public int getShrinkFace() {
            return shrinkFace;
        }

        public void setShrinkFace(int shrinkFace) {
            this.shrinkFace = shrinkFace;
        }

        public int getSmoothing() {
            return smoothing;
        }

        public void setSmoothing(int smoothing) {
            this.smoothing = smoothing;
        }

        public String getTemplateBase64() {
            return templateBase64;
        }

        public void setTemplateBase64(String templateBase64) {
            this.templateBase64 = templateBase64;
        }

        public int getThinface() {
            return thinface;
        }

        public void setThinface(int thinface) {
            this.thinface = thinface;
        }

        public int getWhitening() {
            return whitening;
        }

        public void setWhitening(int whitening) {
            this.whitening = whitening;
        }
    }

    /**
     * bgColor is a String and dressId and sizeId are ints, so when unset they hold null and 0.
     */
    public static class PkEffectReqVoBean {

        private String bgColor;
        /**
         * 0 is both the default and a valid int, so an unset dressId can't be told from dressId 0.
         */
        private int dressId;
        private int sizeId;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public int getDressId() {
            return dressId;
        }

        public void setDressId(int dressId) {
            this.dressId = dressId;
        }

        public int getSizeId() {
            return sizeId;
        }

        public void setSizeId(int sizeId) {
            this.sizeId = sizeId;
        }
    }

    /**
     * prompt and negativePrompt are Strings held as given; strength and logoAdd are ints with no
     * range check, both 0 until set.
     */
    public static class TxImgEffectReqVoBean {

        /**
         * Separate from BdImgEffectReqVoBean.imgEffectSkuId even when both nested beans are set;
         * each must be set on its own.
         */
        private int imgEffectSkuId;
        private int logoAdd;
        private String negativePrompt;
        private String prompt;
        private int strength;

        public int getImgEffectSkuId() {
            return imgEffectSkuId;
        }

        public void setImgEffectSkuId(int imgEffectSkuId) {
            this.imgEffectSkuId = imgEffectSkuId;
        }

        public int getLogoAdd() {
            return logoAdd;
        }

        public void setLogoAdd(int logoAdd) {
            this.logoAdd = logoAdd;
        }

        public String getNegativePrompt() {
            return negativePrompt;
        }

        public void setNegativePrompt(String negativePrompt) {
            this.negativePrompt = negativePrompt;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public int getStrength() {
            return strength;
        }

        public void setStrength(int strength) {
            this.strength = strength;
        }
    }
}
