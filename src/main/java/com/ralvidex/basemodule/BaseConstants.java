/*
 * Holds app-wide configuration: fixed build settings, plus agreement, privacy and customer service
 * contact values that server settings can override. initBaseSetInfo copies each non-empty value
 * from a BaseSetInfo, keeps the object, syncs its ad settings and saves it as JSON in shared
 * preferences. getBaseSetInfo returns the kept object or, when none is held yet, rebuilds it from
 * that saved JSON through initBaseSetInfo.
 */
package com.ralvidex.basemodule;

import android.text.TextUtils;

import com.ralvidex.basemodule.mode.BaseSetInfo;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

public class BaseConstants {


    /************************************application配置**********************************/
    /**
     * 基础url
     */

     public static final String BASE_URL = "https://manage.example/appManage/";
    public static final String MARKET = "xiaomi";
    public static final boolean isHuawei = false;
    //是否开启加密
    public static final boolean ENABLE_ENCODE = true;

    /************************************application配置end**********************************/


    private static String YHXY = "http://docs.example/android/com.dallevex.gwfyq/yhxywyw.html";
    //KF
    private static String KF_WX = "example_wx";
    private static String KF_TELL = "00000000000";

    //隐私政策
    private static String YSZC = "http://docs.example/android/com.dallevex.gwfyq/yszcwyw.html";

    private static BaseSetInfo baseSetInfo;


    public static String sTbsKey = "";

    /**
     * 用户协议
     */
    public static String getYHXY() {
        // Each getter returns an empty string rather than null.
        return YHXY == null ? "" : YHXY;
    }

    /**
     * kf
     */
    public static String getKfWx() {
        return KF_WX == null ? "" : KF_WX;
    }

    public static String getKfTell() {
        return KF_TELL == null ? "" : KF_TELL;
    }


    /**
     * 隐私政策
     */
    public static String getYSZC() {
        return YSZC == null ? "" : YSZC;
    }


    /**
     * 初始化网址信息
     *
     * @param baseSetInfo 1.kf 2.用户协议 3.隐私政策 4.广告位
     */
    public static void initBaseSetInfo(BaseSetInfo baseSetInfo) {
        BaseSetInfo.InfoDTO info = baseSetInfo.getInfo();
        if (!TextUtils.isEmpty(info.getInfo().getAgreementPath())) {
            YHXY = info.getInfo().getAgreementPath();
        }
        if (!TextUtils.isEmpty(info.getInfo().getPrivacyPath())) {
            YSZC = info.getInfo().getPrivacyPath();
        }
        if (!TextUtils.isEmpty(info.getInfo().getWeiXin())) {
            KF_WX = info.getInfo().getWeiXin();
        }

        if (!TextUtils.isEmpty(info.getInfo().getPhone())) {
            KF_TELL = info.getInfo().getPhone();
        }
        BaseConstants.baseSetInfo = baseSetInfo;
        //广告初始化
        baseSetInfo.getAdInfo().toSynchronization(BaseApplication.getApp());
        // Saved under "baseSetInfo", the key that getBaseSetInfo reads back once the static field
        // is empty again, for example in a new process.
        SharedPrefUtil.saveString("baseSetInfo", GsonUtils.toJson(baseSetInfo));
    }

    public static BaseSetInfo getBaseSetInfo() {
        if (baseSetInfo == null)
            initBaseSetInfo(GsonUtils.fromJson(SharedPrefUtil.getString("baseSetInfo", "{}"), BaseSetInfo.class));
        return baseSetInfo;
    }
}
