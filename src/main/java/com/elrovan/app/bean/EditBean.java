package com.elrovan.app.bean;

/**
 * One crop ratio of the edit screen: its label and icon; isSelect marks the ratio in use.
 */
public class EditBean {

    private String name;
    private int image;
    public boolean isSelect;

    public EditBean(String name, int image) {
        this(name, image, false);
    }

    public EditBean(String name, int image, boolean select) {
        this.name = name;
        this.image = image;
        this.isSelect = select;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
