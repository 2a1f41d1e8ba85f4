// Stand-in for the XXPermissions library (com.hjq.permissions): the permission names the app uses.
package com.hjq.permissions;

public final class Permission {

    private Permission() {
    }

    /** All-files access: a settings page on Android 11+, the storage permissions below it. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
