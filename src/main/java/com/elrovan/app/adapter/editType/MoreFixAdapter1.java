package com.elrovan.app.adapter.editType;

import androidx.annotation.Nullable;

import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import java.util.List;

/**
 * The options of the chosen group, as the same chips.
 */
public class MoreFixAdapter1 extends MoreFixAdapter {

    public MoreFixAdapter1(@Nullable List<ImgEffectSkuVosBean> data) {
        super(data);
    }
}
