package com.elrovan.app.utils;

import android.content.Context;

import java.io.File;

/**
 * The size of the app's caches, as shown on the about screen, and their removal.
 */
public class CacheUtils {

    /**
     * The internal and external cache together, in MB with two decimals, or "0M" when empty.
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return size == 0 ? "0M" : String.format(java.util.Locale.US, "%.2fM", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
