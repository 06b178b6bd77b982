/*
 * Recursive helpers for a cache directory: summing the sizes of all files beneath it, turning a
 * byte count into a B, KB or MB label, and deleting its contents depth-first.
 */
package util;

import java.io.File;
import java.util.Locale;

/**
 * Size, display and clearing of a cache folder.
 */
public final class CacheUtils {
    public static long getCacheSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a missing path or an I/O error, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getCacheSize(child);
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        // Two decimals in each unit: 1536 gives "1.50KB" and 3145728 gives "3.00MB"; sizes of a
        // gigabyte and more stay in MB.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void clearCache(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before its delete, since File.delete does not remove a
                // non-empty directory.
                clearCache(child);
                child.delete();
            }
        }
    }
}
