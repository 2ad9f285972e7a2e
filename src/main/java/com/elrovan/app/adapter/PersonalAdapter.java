package com.elrovan.app.adapter;

import androidx.annotation.Nullable;

import com.elrovan.app.bean.MoreBean;

import java.util.List;

/**
 * The profile's effects strip: the same cell as a More category grid.
 */
public class PersonalAdapter extends MoreChildAdapter {

    public PersonalAdapter(@Nullable List<MoreBean.ImgEffectVosBean> data) {
        super(data);
    }
}
