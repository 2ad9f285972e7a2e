/*
 * Binds a mixed list of three row kinds, picked by each item's type: a colour label, or an image
 * with a name in either a pink or a blue layout.
 */
package com.elrovan.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.MultiPiggy;

import java.util.List;

public class MultiPiggyAdapter extends BaseMultiItemQuickAdapter<MultiPiggy, BaseViewHolder> {

    public MultiPiggyAdapter(@Nullable List<MultiPiggy> data) {
        super(data);
        addItemType(1, R.layout.item_color);
        addItemType(2, R.layout.item_pink_piggy);
        addItemType(3, R.layout.item_blue_piggy);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiPiggy multiPiggy) {
        // Types 2 and 3 bind the same two fields into differently named views of their own
        // layouts. Any other type falls to default and sets nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_color, multiPiggy.getColor());
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_image, multiPiggy.getImge())
                        .setText(R.id.tv_name, multiPiggy.getName());
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv_image2, multiPiggy.getImge())
                        .setText(R.id.tv_name2, multiPiggy.getName());
                break;
            default:
                break;
        }
    }
}
