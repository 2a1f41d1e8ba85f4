/*
 * Holds app-wide static values. CACHE_DIR_SCAN is computed once, when the class loads, by scanDir,
 * which uses the external cache folder or falls back to the internal one.
 */
package com.dallevex.gwfyq.Utils;

import android.content.Context;

import com.dallevex.gwfyq.MyApplication;
import com.ralvidex.basemodule.mode.BaseSetInfo;

import java.io.File;

/**
 * App-wide values.
 */
public class AppConstant {

    /**
     * Folder for the photos of the photo translation, always ending with a separator; callers
     * append "crop" + File.separator + name. It lies in the app's external cache folder (the
     * internal one when there is no external storage), so clearing the cache also removes them.
     */
    public static String CACHE_DIR_SCAN = scanDir();

    /** The latest version from the server's config (set at the start); null when it has none. */
    public static BaseSetInfo.UpDataDTO upDataInfo = null;

    /**
     * Static-only holder; no instances.
     */
    private AppConstant() {
    }

    private static String scanDir() {
        Context app = MyApplication.getApp();
        File base = app.getExternalCacheDir();
        if (base == null) {
            base = app.getCacheDir();
        }
        // Only builds the path string; the scan folder itself is not created here.
        return new File(base, "scan").getAbsolutePath() + File.separator;
    }
}
