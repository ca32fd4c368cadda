/*
 * Reports and clears Glide's image cache through one eagerly created shared instance. getCacheSize
 * walks the photo cache directory recursively and formats the byte total, while clearCache empties
 * the memory cache at once and the disk cache on a new thread.
 */
package com.pet.online.glides;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Clears the memory cache (call it on the main thread), and the disk cache on a background
     * thread.
     */
    public void clearCache(final Context context) {
        Glide.get(context).clearMemory();
        // Glide checks the calling thread for each clear call, so the disk clearing cannot run on
        // the thread that clears memory.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Size of the disk cache, for example "1.25MB".
     */
    public String getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context);
        return formatSize(cacheDir == null ? 0 : folderSize(cacheDir));
    }

    private long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be read, and such a directory then counts
        // as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Uses the largest unit whose value is at least 1, rounded half-up to two decimals: 512 bytes
     * gives "512B" and 1536 bytes gives "1.50KB".
     */
    private String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return bytes + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
