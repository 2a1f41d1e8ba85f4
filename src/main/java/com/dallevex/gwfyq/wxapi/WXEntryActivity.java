/*
 * Entry activity for WeChat callbacks, with all of its behaviour inherited from
 * WxPayResultActivity.
 */
package com.dallevex.gwfyq.wxapi;

import com.pay.wx.utils.WxPayResultActivity;

public class WXEntryActivity extends WxPayResultActivity {
}
