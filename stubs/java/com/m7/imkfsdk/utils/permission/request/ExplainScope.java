// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// handed to the explain callback; its dialog asks again (positive) or ends the request (negative).
package com.m7.imkfsdk.utils.permission.request;

import java.util.List;

public final class ExplainScope {

    private final PermissionBuilder builder;

    ExplainScope(PermissionBuilder builder) {
        this.builder = builder;
    }

    public void showRequestReasonDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        builder.showReasonDialog(permissions, message, positiveText, negativeText, false);
    }
}
