/*
 * Sums file sizes recursively, adding the lengths of all files under a folder.
 */
package com.weltavel.huanxinji.utils;

import java.io.File;

public class FileSizeUtils {
    // 文件或文件夹大小, unit: 1 B, 2 KB, 3 MB, 4 GB
    public static double getFileOrFilesSize(File file, int unit) {
        // unit picks the power of 1024 to divide by; 3145728 bytes with unit 3 give 3.0.
        return size(file) / Math.pow(1024, unit - 1);
    }

    private static long size(File file) {
        long size = file.length();
        File[] files = file.listFiles();
        if (files != null) {
            size = 0;
            for (File f : files) {
                size += size(f);
            }
        }
        return size;
    }
}
