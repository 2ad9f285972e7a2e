package com.elrovan.app.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.bean.LoginBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * The device as the back end knows it: its model and an id kept for this install.
     */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + DeviceUtils.getUniqueDeviceId();
    }

    /**
     * The user stored at login, or an empty one before any login.
     */
    public static LoginBean getLoginBean() {
        String json = SPUtils.getInstance().getString(Constant.USER_LOGIN_INFO);
        LoginBean bean = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, LoginBean.class);
        return bean == null ? new LoginBean() : bean;
    }

    /**
     * A time in milliseconds as its day, for example "2026-12-18".
     */
    public static String getDateString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
