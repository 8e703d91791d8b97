package com.zalrevo.mr.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zalrevo.mr.TPApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's image caches (the settings screen's "clear cache").
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private Context getContext() {
        return TPApplication.context;
    }

    /**
     * The size of Glide's disk cache folder, formatted, e.g. "0B", "512.00KB" or "12.34MB".
     */
    public String getCacheSize() {
        return formatSize(getFolderSize(Glide.getPhotoCacheDir(getContext())));
    }

    /**
     * Clears the disk cache through Glide, which must not run on the main thread.
     */
    public void cleanCatchDisk() {
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Deletes the files of the disk cache folder at once, on the calling thread.
     */
    public void clearCacheDiskSelf() {
        File dir = Glide.getPhotoCacheDir(getContext());
        if (dir != null) {
            deleteContents(dir);
        }
    }

    /**
     * Clears the memory cache; Glide wants the main thread for this.
     */
    public void clearCacheMemory() {
        Glide.get(getContext()).clearMemory();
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
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024d;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
