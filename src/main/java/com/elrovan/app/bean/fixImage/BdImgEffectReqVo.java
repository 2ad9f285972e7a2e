package com.elrovan.app.bean.fixImage;

import com.elrovan.app.bean.ParamBean;

/**
 * The option part of a 1000-x effect request; the same fields as ParamBean's nested request,
 * under the name the screens and ImgEffectReqVo use.
 */
public class BdImgEffectReqVo extends ParamBean.BdImgEffectReqVoBean {
}
