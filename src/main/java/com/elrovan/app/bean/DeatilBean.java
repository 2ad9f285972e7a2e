/*
 * Holds one image effect's details: text fields, image strings, an int id and operate type, an
 * IntroDucTionBean, and two typed lists of ImgEffectDescVosBean and ImgEffectSkuVosBean. There is
 * no constructor or logic, so every field stays at its Java default (null for objects, 0 for ints)
 * until its setter runs. The same-named fields in HomeBean and MoreBean are typed Object, but here
 * introductionVo and both lists carry concrete types, so callers can read them without casting.
 */
package com.elrovan.app.bean;

import com.elrovan.app.bean.fixImage.ImgEffectDescVosBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import java.util.List;

public class DeatilBean {

    private String apiKey;
    private String bannerImg;
    private String effectImgNew;
    private String effectImgOld;
    /**
     * 0 is both the default and a possible id, so an unset id cannot be told apart from id 0.
     */
    private int imgEffectId;
    /**
     * Null until setIntroductionVo runs; getIntroductionVo returns whatever was last set.
     */
    private IntroDucTionBean introductionVo;
    private int operateType;
    private String tag;
    private String title;
    private String titleImg;
    /**
     * Lists are kept by reference as given; a list never set stays null, so callers iterating it
     * must check first.
     */
    private List<ImgEffectDescVosBean> imgEffectDescVos;
    private List<ImgEffectSkuVosBean> imgEffectSkuVos;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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

    public int getImgEffectId() {
        return imgEffectId;
    }

    public void setImgEffectId(int imgEffectId) {
        this.imgEffectId = imgEffectId;
    }

    public IntroDucTionBean getIntroductionVo() {
        return introductionVo;
    }

    public void setIntroductionVo(IntroDucTionBean introductionVo) {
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

    public List<ImgEffectDescVosBean> getImgEffectDescVos() {
        return imgEffectDescVos;
    }

    public void setImgEffectDescVos(List<ImgEffectDescVosBean> imgEffectDescVos) {
        this.imgEffectDescVos = imgEffectDescVos;
    }

    public List<ImgEffectSkuVosBean> getImgEffectSkuVos() {
        return imgEffectSkuVos;
    }

    public void setImgEffectSkuVos(List<ImgEffectSkuVosBean> imgEffectSkuVos) {
        this.imgEffectSkuVos = imgEffectSkuVos;
    }
}
