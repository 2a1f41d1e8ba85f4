// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// handed to the forward callback; its dialog opens the app's settings page (positive) or ends the
// request (negative).
package com.m7.imkfsdk.utils.permission.request;

import java.util.List;

public final class ForwardScope {

    private final PermissionBuilder builder;

    ForwardScope(PermissionBuilder builder) {
        this.builder = builder;
    }

    public void showForwardToSettingsDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        builder.showReasonDialog(permissions, message, positiveText, negativeText, true);
    }
}
