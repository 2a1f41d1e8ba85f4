// Stand-in for the WeChat sign-in and billing helper module (com.pay.wx): the payment parameters of
// an order as the server sends them (Gson). Billing is not available here, so nothing reads them.
package com.pay.wx.utils;

import com.google.gson.annotations.SerializedName;

public class WxOrderResult {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
