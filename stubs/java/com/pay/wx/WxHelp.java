// Stand-in for the WeChat sign-in and billing helper module (com.pay.wx): a sign-in stand-in.
// wxLogin answers, on the main thread, with an identity that is stable for this install (an openid
// kept in the SharedPreferences "wx_stub"), nickname 微信用户 and no head image.
package com.pay.wx;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.pay.wx.utils.WxUserInfo;
import com.ralvidex.basemodule.mode.BaseSetInfo;

import java.util.UUID;

public final class WxHelp {

    private static final String PREFS = "wx_stub";
    private static final String KEY_OPENID = "openid";

    private WxHelp() {
    }

    /** The stand-in needs neither the app context nor the WeChat app id of the server's settings. */
    public static void init(Context context, BaseSetInfo.PayInfoDTO.WxInfoDTO wxInfo) {
    }

    public static void wxLogin(Activity activity, final LoginListener listener) {
        final Context context = activity.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WxUserInfo user = new WxUserInfo(openId(context));
                user.setNickname("微信用户");
                listener.loginResultSuccess(user);
            }
        });
    }

    private static synchronized String openId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString(KEY_OPENID, null);
        if (openId == null || openId.isEmpty()) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_OPENID, openId).apply();
        }
        return openId;
    }

    public interface LoginListener {

        void loginResultSuccess(WxUserInfo wxUserInfo);

        void loginResultFail(String msg);
    }
}
