/*
 * Measures and empties the app's internal cache directory, plus the external one when the device
 * provides it. File sizes are summed recursively and the total is formatted in K, M or G.
 */
package com.lansatec.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除缓存
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) deleteDir(context.getExternalCacheDir());
    }

    /**
     * Empties a directory recursively but leaves the directory itself; a null listing stops the
     * walk at that level.
     */
    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // The children of a subdirectory are deleted first because delete removes only an
            // empty directory.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A missing path counts as zero, a plain file counts its length, and a directory counts
        // the sum of its children.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getFolderSize(child);
        return size;
    }

    private static String getFormatSize(long size) {
        double kb = size / 1024d;
        // Below 1024 bytes this shows 0K; otherwise, e.g., 1,572,864 bytes is 1536 KB, which is
        // 1.5 MB and prints as 1.50M, rounded half up to two places.
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
