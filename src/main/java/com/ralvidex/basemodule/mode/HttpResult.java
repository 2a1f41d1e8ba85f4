/*
 * Generic wrapper that Gson fills from each response; Retrofit's Gson converter resolves T from
 * the service method's declared return type. BaseObserver reads code to choose success or failure,
 * and a missing code parses as 0, a failure.
 */
package com.ralvidex.basemodule.mode;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every backend answer: {"code":200,"msg":"success","data":...}. Code 200 is success.
 */
public class HttpResult<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
