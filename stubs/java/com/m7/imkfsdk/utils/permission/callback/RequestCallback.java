// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// the outcome of a request.
package com.m7.imkfsdk.utils.permission.callback;

import java.util.List;

public interface RequestCallback {

    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
