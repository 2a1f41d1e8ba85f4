// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// the step that names the permissions of a request.
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.request.PermissionBuilder;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class PermissionMediator {

    private final FragmentActivity activity;

    PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permissions(String... permissions) {
        return new PermissionBuilder(activity, new LinkedHashSet<>(Arrays.asList(permissions)));
    }
}
