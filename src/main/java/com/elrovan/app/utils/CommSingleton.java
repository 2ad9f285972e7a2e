package com.elrovan.app.utils;

import com.elrovan.app.bean.DeatilBean;

/**
 * State shared between screens: the open effect's detail, the two photos of a 4000-2 effect and
 * which of them the picker fills (typeP 1 or 2, 0 when done), the bound phone, and the last
 * failure texts.
 */
public class CommSingleton {
    private static final CommSingleton instance = new CommSingleton();

    private DeatilBean deatilBean;
    private String path1;
    private String path2;
    private String phone = "";
    private int typeP;
    private String error;
    private String msg;

    public static CommSingleton getInstance() {
        return instance;
    }

    public DeatilBean getDeatilBean() {
        return deatilBean;
    }

    public void setDeatilBean(DeatilBean deatilBean) {
        this.deatilBean = deatilBean;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTypeP() {
        return typeP;
    }

    public void setTypeP(int typeP) {
        this.typeP = typeP;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
