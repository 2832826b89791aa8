/*
 * A lazily created shared instance that totals and empties the app's internal cache folder and,
 * when present, its external one; both tasks walk the folder trees recursively and do their file
 * work on the calling thread.
 */
package app.data;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存的工具：应用的内部和外部缓存目录
 */

public class CacheManager {

    public static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Total size of both cache folders as short text, e.g. "0.0B", "12.5KB", "3.1MB".
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir can be null when shared storage is unavailable; folderSize counts
        // that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes the contents of both cache folders; the folders themselves stay.
     */
    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 while it can, stopping at GB: 12800 bytes becomes 12.5KB, and 5 TB stays
        // 5120.0GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder or on an I/O error, which then counts as
        // empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File folder) {
        if (folder == null) {
            return;
        }
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a folder that still
                // has contents.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
