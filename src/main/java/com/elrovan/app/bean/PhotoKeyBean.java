package com.elrovan.app.bean;

/**
 * One folder of the photo picker's strip ("All" for every folder); isCheck marks the one shown.
 */
public class PhotoKeyBean {

    private String path;
    public boolean isCheck;

    public PhotoKeyBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
