// Stand-in for the WeChat sign-in and billing helper module (com.pay.wx): the payment parameters of
// an order as the server sends them (Gson). Billing is not available here, so nothing reads them
// and the stand-in keeps none.
package com.pay.wx.utils;

public class WxOrderResult {
}
