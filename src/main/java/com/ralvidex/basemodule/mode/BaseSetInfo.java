/*
 * Gson model of the server configuration, filled by reflection into private fields. The lazy
 * getters replace missing parts with empty objects and missing strings with "", so callers can
 * chain getInfo().getInfo().getPhone() without null checks. Only upDataInfo stays null when
 * absent, which shows that no version data was sent. Defaults are stored back in the fields, so a
 * later toJson of the same object writes them as empty objects.
 */
package com.ralvidex.basemodule.mode;

import android.app.Application;

import com.google.gson.annotations.SerializedName;

/**
 * App configuration from the server (getConfigAll), also kept as JSON in the preferences:
 * {"info":{"info":{"agreementPath","privacyPath","weiXin","phone"}},"adInfo":{},
 * "payInfo":{"wxInfo":{}},"upDataInfo":{"versionCode","downloadUrl"}}.
 * Every getter but getUpDataInfo returns a default object when the JSON lacks the part, so "{}"
 * parses into a usable configuration.
 */
public class BaseSetInfo {

    /**
     * SerializedName fixes the JSON keys, so the Java fields can be renamed without changing the
     * JSON received or stored.
     */
    @SerializedName("info")
    private InfoDTO info;
    @SerializedName("adInfo")
    private AdInfoDTO adInfo;
    @SerializedName("payInfo")
    private PayInfoDTO payInfo;
    @SerializedName("upDataInfo")
    private UpDataDTO upDataInfo;

    public InfoDTO getInfo() {
        // Created on first access and kept, so repeated calls return the same object.
        if (info == null) {
            info = new InfoDTO();
        }
        return info;
    }

    public AdInfoDTO getAdInfo() {
        if (adInfo == null) {
            adInfo = new AdInfoDTO();
        }
        return adInfo;
    }

    public PayInfoDTO getPayInfo() {
        if (payInfo == null) {
            payInfo = new PayInfoDTO();
        }
        return payInfo;
    }

    /**
     * The latest released version, or null when the config has none.
     */
    public UpDataDTO getUpDataInfo() {
        return upDataInfo;
    }

    public static class InfoDTO {
        @SerializedName("info")
        private ContentDTO info;

        public ContentDTO getInfo() {
            // Same lazy default as getInfo above, so "info":{} still yields a ContentDTO.
            if (info == null) {
                info = new ContentDTO();
            }
            return info;
        }

        /**
         * Links and customer-service contacts.
         */
        public static class ContentDTO {
            @SerializedName("agreementPath")
            private String agreementPath;
            @SerializedName("privacyPath")
            private String privacyPath;
            @SerializedName("weiXin")
            private String weiXin;
            @SerializedName("phone")
            private String phone;

            public String getAgreementPath() {
                // Mapping null to "" keeps null out of labels and out of helpers such as
                // LazyUtils.cell or copy.
                return agreementPath == null ? "" : agreementPath;
            }

            public String getPrivacyPath() {
                return privacyPath == null ? "" : privacyPath;
            }

            public String getWeiXin() {
                return weiXin == null ? "" : weiXin;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }
        }
    }

    /**
     * Ad placements. This build has no ad SDK, so there is nothing to configure.
     */
    public static class AdInfoDTO {

        /**
         * Hands the ad settings to the ad SDK. No ad SDK in this build: a no-op.
         */
        public void toSynchronization(Application application) {
        }
    }

    /**
     * Holds only the wxInfo part; getWxInfo creates an empty one when it is missing.
     */
    public static class PayInfoDTO {
        @SerializedName("wxInfo")
        private WxInfoDTO wxInfo;

        public WxInfoDTO getWxInfo() {
            if (wxInfo == null) {
                wxInfo = new WxInfoDTO();
            }
            return wxInfo;
        }

        /**
         * WeChat open-platform settings.
         */
        public static class WxInfoDTO {
        }
    }

    /**
     * Latest released version, read by the version check.
     */
    public static class UpDataDTO {
        /**
         * A missing key leaves the int at 0, so checkUpData then treats the app as up to date.
         */
        @SerializedName("versionCode")
        private int versionCode;
        /**
         * Not defaulted; may be null.
         */
        @SerializedName("downloadUrl")
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
