/*
 * Wraps one private SharedPreferences file, fetched from the Application on every call, so it
 * works only after BaseApplication.onCreate. Writes use apply(), which updates memory at once and
 * writes to disk in the background, so a read right after a save sees the new value. The signed-in
 * user is stored as LoginBean JSON under one key and restored through GsonUtils. A new LoginBean()
 * stands for both signed out and nothing saved.
 */
package com.ralvidex.basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvidex.basemodule.BaseApplication;
import com.ralvidex.basemodule.mode.LoginBean;

/**
 * The app's key-value store: one preferences file holding strings, switches, the local histories
 * (JSON per key) and the signed-in user.
 */
public class SharedPrefUtil {

    /**
     * Name of the preferences file.
     */
    public static final String PREFS_NAME = "gwfyq_base";

    private static final String KEY_LOGIN_INFO = "loginInfo";

    private static SharedPreferences prefs() {
        // getSharedPreferences returns the same cached instance for a name within a process, so
        // fetching it on each call costs little.
        return BaseApplication.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * false when the key was never saved.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    /**
     * The history JSON saved under key, or "" when there is none.
     */
    public static String getHistory(String key) {
        // Same storage as getString with default ""; histories share the file with every other
        // key, so their keys must not collide.
        return prefs().getString(key, "");
    }

    public static void saveHistory(String key, String json) {
        prefs().edit().putString(key, json).apply();
    }

    public static void clearHistory(String key) {
        // After removal getHistory returns "" again.
        prefs().edit().remove(key).apply();
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        // Null is stored as a signed-out user, so getLoginInfo never returns an earlier user after
        // saveLoginInfo(null).
        saveString(KEY_LOGIN_INFO, GsonUtils.toJson(loginBean == null ? new LoginBean() : loginBean));
    }

    /**
     * The saved user; a signed-out new LoginBean() when nothing is saved.
     */
    public static LoginBean getLoginInfo() {
        // fromJson of "" gives null, which is mapped to a new LoginBean below.
        LoginBean loginBean = GsonUtils.fromJson(getString(KEY_LOGIN_INFO, ""), LoginBean.class);
        return loginBean == null ? new LoginBean() : loginBean;
    }

    /**
     * Signs out: the saved user becomes a new LoginBean().
     */
    public static void outLogin() {
        saveLoginInfo(new LoginBean());
    }
}
