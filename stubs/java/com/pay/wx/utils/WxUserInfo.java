// Stand-in for the WeChat sign-in and billing helper module (com.pay.wx): the signed-in user's
// WeChat identity, in the field names of WeChat's user info JSON. The getters never return null,
// since the values go into request parameters (a stored login may have no openid).
package com.pay.wx.utils;

public class WxUserInfo {

    private String openid;
    private String nickname = "";
    private String headimgurl = "";

    public WxUserInfo(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid != null ? openid : "";
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
