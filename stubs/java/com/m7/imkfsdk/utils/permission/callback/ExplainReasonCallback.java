// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// called when permissions were denied, to explain why they are needed.
package com.m7.imkfsdk.utils.permission.callback;

import com.m7.imkfsdk.utils.permission.request.ExplainScope;

import java.util.List;

public interface ExplainReasonCallback {

    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
