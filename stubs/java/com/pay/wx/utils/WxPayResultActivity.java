// Stand-in for the WeChat sign-in and billing helper module (com.pay.wx): the activity that WeChat
// calls back after a sign-in or a payment (the app's wxapi activities extend it). There is no
// WeChat here: it closes at once, and billing answers unpaid.
package com.pay.wx.utils;

import android.app.Activity;
import android.os.Bundle;

public class WxPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
