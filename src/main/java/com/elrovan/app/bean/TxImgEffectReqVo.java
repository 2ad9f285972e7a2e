package com.elrovan.app.bean;

/**
 * The text-to-image part of an effect request; the same fields as ParamBean's nested request,
 * under the name the screens and ImgEffectReqVo use.
 */
public class TxImgEffectReqVo extends ParamBean.TxImgEffectReqVoBean {
}
