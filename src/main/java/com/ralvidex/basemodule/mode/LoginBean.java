/*
 * Read-only Gson model of a user record. SharedPrefUtil stores and restores it as JSON; the
 * getters map missing strings to "" and booleans default to false.
 */
package com.ralvidex.basemodule.mode;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server returns it. A new LoginBean() is the signed-out state
 * (isLogin() false). String getters never return null, because their values go into request
 * parameters and labels.
 */
public class LoginBean {

    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("openId")
    private String openId;
    @SerializedName("img")
    private String img;
    @SerializedName("userAlia")
    private String userAlia;
    /**
     * A missing login key, or a new LoginBean stored by outLogin, reads back as false, the
     * signed-out state.
     */
    @SerializedName("login")
    private boolean login;
    @SerializedName("vip")
    private boolean vip;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getUserAlia() {
        return userAlia == null ? "" : userAlia;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isVip() {
        return vip;
    }
}
