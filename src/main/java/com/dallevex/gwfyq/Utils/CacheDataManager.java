/*
 * Walks the internal cache folder and, when external storage is mounted, the external one.
 * getTotalCacheSize sums file lengths recursively and formats the byte count; clearAllCache
 * deletes each folder's contents depth first.
 */
package com.dallevex.gwfyq.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's own cache folders: the internal cache and, when external storage
 * is mounted, the external cache.
 */
public class CacheDataManager {

    private CacheDataManager() {
    }

    /**
     * Total size of both cache folders as text, e.g. "0K", "12.5KB", "1.2MB". Anything under one
     * kilobyte gives "0K", so an empty cache always starts with "0".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            // getExternalCacheDir can be null; getFolderSize then counts 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        // Compares the storage state string with MEDIA_MOUNTED, so read-only or removed storage
        // counts as not mounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error; the folder is then left as it is.
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            // The contents go first, because File.delete fails on a non-empty directory.
            deleteContents(file);
        }
        // The result is ignored: a file that cannot be deleted just stays.
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        // Directory entries themselves add nothing; only file lengths count.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Formats a byte count, e.g. 12800 gives "12.5KB" and 1258291 gives "1.2MB". */
    private static String getFormatSize(double size) {
        // Each step divides by 1024, e.g. 1023 bytes is under one kilobyte and gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return round(gigaByte) + "GB";
        }
        return round(teraByte) + "TB";
    }

    private static String round(double value) {
        // Going through Double.toString avoids the long binary expansion of the double.
        // stripTrailingZeros drops ".0", and toPlainString then keeps 10240 bytes as "10KB" rather
        // than "1E+1KB".
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
