// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// PermissionX.init(activity).permissions(...).onExplainRequestReason(...).onForwardToSettings(...)
// .request(...). Granted permissions answer at once; missing ones are asked from the system through
// a headless fragment, with one explanation round and one settings round on denial.
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

public final class PermissionX {

    private PermissionX() {
    }

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }
}
