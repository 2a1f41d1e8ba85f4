/*
 * Creates the parent folders of a path so that a later write to it can succeed.
 */
package com.ralvidex.basemodule.utils;

import java.io.File;

/**
 * File-path helpers for downloads and saved images.
 */
public class DownloadUtils {

    /**
     * Makes sure a file path can be written: its parent folders exist.
     */
    public static void initFilePath(String path, boolean isFile) {
        // mkdirs also returns false when the folders already exist; the result is not checked.
        new File(path).getParentFile().mkdirs();
    }
}
