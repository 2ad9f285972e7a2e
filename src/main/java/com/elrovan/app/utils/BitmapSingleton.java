package com.elrovan.app.utils;

import android.graphics.Bitmap;

/**
 * Hands a bitmap too large for an intent from the edit screen to the fine-tune screen.
 */
public class BitmapSingleton {
    private static final BitmapSingleton instance = new BitmapSingleton();
    private Bitmap bitmap;

    public static BitmapSingleton getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
