// Stand-in for the permission helper of the customer-service SDK (com.m7.imkfsdk.utils.permission):
// called when permissions were denied for good, to send the user to the app's settings page.
package com.m7.imkfsdk.utils.permission.callback;

import com.m7.imkfsdk.utils.permission.request.ForwardScope;

import java.util.List;

public interface ForwardToSettingsCallback {

    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
