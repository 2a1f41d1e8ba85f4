package com.ralvidex.basemodule.utils;

import java.io.File;

/**
 * File-path helpers for downloads and saved images.
 */
public class DownloadUtils {

    /**
     * Makes sure a path can be written: for a file (isFile) its parent folders exist, otherwise
     * the folder itself exists. Returns the path as a File.
     */
    public static File initFilePath(String path, boolean isFile) {
        File file = new File(path);
        File folder = isFile ? file.getParentFile() : file;
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        return file;
    }
}
