package com.elrovan.app.bean;

/**
 * One tile of the photo picker: a gallery picture with its size in KB, or the camera tile, whose
 * path is "All" and whose img is its drawable.
 */
public class MediaBean {

    public String path;
    public int img;
    public boolean isSelect;

    public MediaBean(String path, int img) {
        this.path = path;
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
