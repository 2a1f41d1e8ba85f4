/*
 * Opens the customer service chat after checking the device's local time against service hours of
 * 8:30 to 22:30. Inside those hours openKeFu starts the chat at once through KfStartHelper.
 * Outside them it shows a TipDialog that lets the user start the chat anyway or leave a message
 * through the caller's ICallback.
 */
package com.m7.imkfsdk;

import android.content.Context;

import com.moor.imkf.requesturl.RequestUrl;

import java.util.Calendar;

public class KfHelp {

    public static final String appId = "YOUR_KF_APP_ID";

    private static final int[] keFuStartTime = new int[]{8, 30};// 客服开启时间早8:30
    private static final int[] keFuEndTime = new int[]{22, 30};// 客服关闭时间晚22:30

    public static void openKeFu(Context context, KfStartHelper kfStartHelper, String userName, String userId, final ICallback iCallback) {
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);   //功能：获取现在的小时
        int minute = calendar.get(Calendar.MINUTE);     //功能：获取现在的分钟

        // Example: 8:29 and 22:31 count as closed, while 8:30, 15:00 and 22:30 count as open; the
        // 22 o'clock case takes its minute limit from keFuStartTime, which also holds 30.
        boolean isOpen = ((hour > keFuStartTime[0] && hour < keFuEndTime[0]) || (hour == keFuStartTime[0] && minute >= keFuStartTime[1])
                || (hour == keFuEndTime[0] && minute <= keFuStartTime[1]));

        if (isOpen) {
            kfStartHelper.initSdkChat(appId, userName, userId);
        } else {
            new TipDialog(context) {

                @Override
                public void openKefu() {
                    kfStartHelper.initSdkChat(appId, userName, userId);
                }

                @Override
                public void openLiuYan() {
                    iCallback.openLiuYan();
                }
            }.show();
        }


    }

    public interface ICallback {
        void openLiuYan();
    }

}
