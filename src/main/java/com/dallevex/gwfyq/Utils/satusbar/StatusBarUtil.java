/*
 * Two window helpers that change the decor view's system UI flags by reading them and then OR-ing
 * in or masking out bits. Because of this, calling them in either order keeps the other's setting.
 * setTranslucentStatus also sets the window flags that the status bar colour needs.
 */
package com.dallevex.gwfyq.Utils.satusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent status bar with the layout drawn behind it, and dark or light
 * status bar icons.
 */
@SuppressWarnings("deprecation")
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Makes the status bar transparent and lets the content extend behind it. The activity's own
     * layout then has to leave room for the bar where it needs to.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // A window with FLAG_TRANSLUCENT_STATUS ignores setStatusBarColor, so that flag is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        // Keep the light-status-bar flag if it was already set.
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
        // The status bar colour only applies while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark icons (dark = true) for a light status bar, or light icons (dark = false); needs
     * Android 6.0 or later.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; earlier versions keep their icons
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
