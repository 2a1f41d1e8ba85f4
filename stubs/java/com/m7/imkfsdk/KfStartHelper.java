// Stand-in for the customer-service SDK (com.m7.imkfsdk): the chat starter. There is no chat
// service here, so starting a chat only logs the request.
package com.m7.imkfsdk;

import android.util.Log;

public class KfStartHelper {

    private static final String TAG = "KfStartHelper";

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.w(TAG, "customer-service chat is not available (user " + userId + ")");
    }
}
