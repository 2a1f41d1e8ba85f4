// Stand-in for the XXPermissions library (com.hjq.permissions): the result callback of request().
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted; all is true when every requested permission
     * is granted.
     */
    void onGranted(List<String> permissions, boolean all);
}
