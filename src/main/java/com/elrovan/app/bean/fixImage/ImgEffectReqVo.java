/*
 * Bundles one image-effect request: the effect id, the image string and four optional nested
 * parameter objects of different types. Nothing here requires or forbids any combination of the
 * nested objects, so any of them may be null.
 */
package com.elrovan.app.bean.fixImage;

import com.elrovan.app.bean.TxImgEffectReqVo;

public class ImgEffectReqVo {
    /**
     * imgEffectId is a Long, so it is null until set rather than 0.
     */
    private Long imgEffectId;
    private String img;
    private BdImgEffectReqVo bdImgEffectReqVo;
    /**
     * TxImgEffectReqVo is imported from com.elrovan.app.bean, while the other three nested types
     * share this package.
     */
    private TxImgEffectReqVo txImgEffectReqVo;
    private PkEffectReqVo pkEffectReqVo;
    private FaceEffectReqVo faceEffectReqVo;

    public Long getImgEffectId() {
        return imgEffectId;
    }

    public void setImgEffectId(Long imgEffectId) {
        this.imgEffectId = imgEffectId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public BdImgEffectReqVo getBdImgEffectReqVo() {
        return bdImgEffectReqVo;
    }

    public void setBdImgEffectReqVo(BdImgEffectReqVo bdImgEffectReqVo) {
        this.bdImgEffectReqVo = bdImgEffectReqVo;
    }

    public TxImgEffectReqVo getTxImgEffectReqVo() {
        return txImgEffectReqVo;
    }

    public void setTxImgEffectReqVo(TxImgEffectReqVo txImgEffectReqVo) {
        this.txImgEffectReqVo = txImgEffectReqVo;
    }

    public PkEffectReqVo getPkEffectReqVo() {
        return pkEffectReqVo;
    }

    public void setPkEffectReqVo(PkEffectReqVo pkEffectReqVo) {
        this.pkEffectReqVo = pkEffectReqVo;
    }

    public FaceEffectReqVo getFaceEffectReqVo() {
        return faceEffectReqVo;
    }

    public void setFaceEffectReqVo(FaceEffectReqVo faceEffectReqVo) {
        this.faceEffectReqVo = faceEffectReqVo;
    }
}
