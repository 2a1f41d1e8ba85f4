// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// the step that names the permissions of a request.
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.request.PermissionBuilder;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PermissionMediator {

    private final FragmentActivity activity;

    PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permissions(String... permissions) {
        Set<String> set = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null) {
                    set.add(permission);
                }
            }
        }
        return new PermissionBuilder(activity, set);
    }
}
