/*
 * Sets up process-wide state when the app starts: keeps the application in the static context
 * field, installs a Logger adapter that prints without thread info or method stack lines, then
 * initialises the blankj utility library and the MMKV store wrapper.
 */
package com.elrovan.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.elrovan.app.utils.MmKvUtils;

public class BaseApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
        onInitLog();
        Utils.init(this);
        MmKvUtils.init(this);
    }
    private void onInitLog() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) // 移除线程信息
                .methodCount(0) // 移除方法数
                .methodOffset(0) // 移除偏移量
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy)); // 可以直接这样添加适配器
    }
}
