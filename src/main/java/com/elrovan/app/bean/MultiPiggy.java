package com.elrovan.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of MultiPiggyAdapter: type 1 shows a colour name, types 2 and 3 an image and a name.
 */
public class MultiPiggy implements MultiItemEntity {

    private int itemType;
    private String color;
    private int imge;
    private String name;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getColor() {
        return color;
    }

    public int getImge() {
        return imge;
    }

    public String getName() {
        return name;
    }
}
