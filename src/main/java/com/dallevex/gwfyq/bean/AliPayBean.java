package com.dallevex.gwfyq.bean;

/**
 * Reply of aLiPayOrder (the order for the Alipay SDK); nothing in it is read.
 */
public class AliPayBean {
}
