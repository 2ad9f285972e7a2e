/*
 * Holds the data behind a membership screen: a list of rotating images and a list of price
 * options. Each entry is a nested static class with plain getters and setters and no logic.
 * Instances are filled field by field, and nothing here checks or links the two lists, so either
 * may be null or empty.
 */
package com.elrovan.app.bean;

import java.util.List;

public class VipBean {
    /**
     * Null until setPollingImgVos is called; the getter returns the stored list itself, so changes
     * made through it show here too.
     */
    private List<PollingImgVosBean> pollingImgVos;
    private List<VipPriceVosBean> vipPriceVos;

    public List<PollingImgVosBean> getPollingImgVos() {
        return pollingImgVos;
    }

    public void setPollingImgVos(List<PollingImgVosBean> pollingImgVos) {
        this.pollingImgVos = pollingImgVos;
    }

    public List<VipPriceVosBean> getVipPriceVos() {
        return vipPriceVos;
    }

    public void setVipPriceVos(List<VipPriceVosBean> vipPriceVos) {
        this.vipPriceVos = vipPriceVos;
    }

    /**
     * One rotating image entry. Its int fields read 0 when never set, and imgEffectId is typed
     * Object, so callers must check its runtime type before casting.
     */
    public static class PollingImgVosBean {
        private Object imgEffectId;
        private String imgLink;
        private int imgType;
        private String imgUrl;
        private int jumpType;

        public Object getImgEffectId() {
            return imgEffectId;
        }

        public void setImgEffectId(Object imgEffectId) {
            this.imgEffectId = imgEffectId;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }
    }

    /**
     * One price option. Unset ints read 0 and unset booleans read false; isWxPay, isZfbPay and
     * vipName are typed Object and must be type-checked before use.
     */
    public static class VipPriceVosBean {
        private String descDetails;
        private int id;
        private boolean isWithdrawal;
        private Object isWxPay;
        private Object isZfbPay;
        /**
         * originalPrice and originalPriceString are stored apart, and no code here derives one
         * from the other, so setting one leaves the other unchanged.
         */
        private int originalPrice;
        private String originalPriceString;
        private int price;
        /**
         * Nothing here sorts by sortId; the list keeps whatever order it was given in.
         */
        private int sortId;
        private String tags;
        private String timeString;
        private Object vipName;
        private int vipTime;
        /**
         * isSelect has no link to any other option. Setting it on one entry does not clear it on
         * the others, so the caller must keep any single-choice rule.
         */
        private boolean isSelect;

        /**
         * isWithdrawal/setWithdrawal and isIsWithdrawal/setIsWithdrawal read and write the same
         * field, so a value set through one pair is seen through the other.
         */
        public boolean isWithdrawal() {
            return isWithdrawal;
        }

        public void setWithdrawal(boolean withdrawal) {
            isWithdrawal = withdrawal;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getDescDetails() {
            return descDetails;
        }

        public void setDescDetails(String descDetails) {
            this.descDetails = descDetails;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsWithdrawal() {
            return isWithdrawal;
        }

        public void setIsWithdrawal(boolean isWithdrawal) {
            this.isWithdrawal = isWithdrawal;
        }

        public Object getIsWxPay() {
            return isWxPay;
        }

        public void setIsWxPay(Object isWxPay) {
            this.isWxPay = isWxPay;
        }

        public Object getIsZfbPay() {
            return isZfbPay;
        }

        public void setIsZfbPay(Object isZfbPay) {
            this.isZfbPay = isZfbPay;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOriginalPriceString() {
            return originalPriceString;
        }

        public void setOriginalPriceString(String originalPriceString) {
            this.originalPriceString = originalPriceString;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSortId() {
            return sortId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTimeString() {
            return timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public Object getVipName() {
            return vipName;
        }

        public void setVipName(Object vipName) {
            this.vipName = vipName;
        }

        public int getVipTime() {
            return vipTime;
        }

        public void setVipTime(int vipTime) {
            this.vipTime = vipTime;
        }
    }
}
