/*
 * Entry activity for WeChat Pay results, with all of its behaviour inherited from
 * WxPayResultActivity.
 */
package com.dallevex.gwfyq.wxapi;

import com.pay.wx.utils.WxPayResultActivity;

public class WXPayEntryActivity extends WxPayResultActivity {
}
