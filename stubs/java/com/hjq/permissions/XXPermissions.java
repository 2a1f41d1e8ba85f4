// Stand-in for the XXPermissions library (com.hjq.permissions): with(activity).permission(...)
// .request(callback). Granted permissions answer at once; missing ones are asked from the system
// through a headless fragment (PermissionFragment). Denied permissions get no callback.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private List<String> permissions;

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** context: the asking activity (a FragmentActivity). */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    /**
     * The context must be a FragmentActivity, or the cast below throws once a permission is
     * missing. The real library also reports denied permissions, through an onDenied callback that
     * this stub's OnPermissionCallback lacks.
     */
    public void request(OnPermissionCallback callback) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                PermissionFragment.launch((FragmentActivity) context, permissions, callback);
                return;
            }
        }
        callback.onGranted(permissions, true);
    }

    /** True for the all-files permission on Android 11+, which is granted on a settings page. */
    static boolean isSpecial(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    if (Environment.isExternalStorageManager()) {
                        return true;
                    }
                } catch (RuntimeException noAnswer) {
                    // Robolectric's Environment throws here: the package manager's answer decides.
                }
                return checkSelf(context, permission);
            }
            return checkSelf(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return checkSelf(context, permission);
    }

    private static boolean checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reports the granted ones of the requested permissions to onGranted (none: no callback). */
    static void report(Context context, List<String> requested, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String permission : requested) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == requested.size());
        }
    }
}
