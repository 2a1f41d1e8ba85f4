// Stand-in for the WeChat sign-in and billing helper module (com.pay.wx): the signed-in user's
// WeChat identity, in the field names of WeChat's user info JSON (Gson-friendly). The getters
// never return null, since the values go into request parameters.
package com.pay.wx.utils;

public class WxUserInfo {

    private String openid = "";
    private String nickname = "";
    private String headimgurl = "";

    public WxUserInfo() {
    }

    public WxUserInfo(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid != null ? openid : "";
    }

    public String getNickname() {
        return nickname != null ? nickname : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl != null ? headimgurl : "";
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
