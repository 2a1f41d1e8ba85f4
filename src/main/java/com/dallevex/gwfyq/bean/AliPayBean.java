package com.dallevex.gwfyq.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of aLiPayOrder: the order id and the signed order string handed to the Alipay SDK.
 */
public class AliPayBean {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderInfo")
    private String orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
