/*
 * Gson target pairing an order id with the WxOrderResult from the Wx pay library; both keys match
 * their field names, and each field stays null when its key is absent from the JSON.
 */
package com.dallevex.gwfyq.bean;

import com.google.gson.annotations.SerializedName;
import com.pay.wx.utils.WxOrderResult;

public class WxPayBean {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderResult")
    private WxOrderResult orderResult;

    public WxOrderResult getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(WxOrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
