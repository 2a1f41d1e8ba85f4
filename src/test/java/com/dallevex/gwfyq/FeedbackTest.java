/*
 * Covers the feedback screen reached from the 我的 tab: the length counter, input checks, posting to
 * the server, the retry dialog and the service rows. Posting is confirmed by scanning the
 * StubServer's recorded feedbacks for the message's content. The retry test switches the
 * gwfyq.server property between an unreachable address, a server that always answers 500, and the
 * StubServer. dialogSaying waits until the latest shown dialog carries a given message, so each
 * step reacts to the dialog of the current attempt.
 */
package com.dallevex.gwfyq;

import static com.dallevex.gwfyq.CollectionHistoryTest.myRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.dallevex.gwfyq.ui.activity.home.YhxyFanKuiDetailActivity;
import com.ralvidex.basemodule.mode.BaseSetInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The feedback screen. */
public class FeedbackTest extends AppTestBase {

    private static YhxyFanKuiDetailActivity open() {
        MainActivity main = launch();
        myRow(main, R.id.anim_feedback).performClick();
        return next(main, YhxyFanKuiDetailActivity.class);
    }

    private static void type(YhxyFanKuiDetailActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The dialog that shows the message, once it shows. */
    private static Dialog dialogSaying(String message) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog may be missing or already dismissed, so only a shown one whose
            // tv_message matches ends the wait.
            TextView shown = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
            return shown != null && message.equals(shown.getText().toString());
        });
        // The wait has confirmed this is the dialog with the message.
        return ShadowDialog.getLatestDialog();
    }

    private static boolean posted(String content) {
        // The server keeps every posted feedback as a map of fields, matched here by its content
        // field.
        for (Map<String, String> f : server.feedbacks()) {
            if (content.equals(f.get("content"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackCountsTheLengthReachesTheServerAndTheThanksCloseTheScreen() {
        YhxyFanKuiDetailActivity a = open();
        // The nanoTime suffix keeps the message unique, so posted() cannot match feedback from
        // another run.
        String message = "朗读页无声音" + System.nanoTime();
        type(a, R.id.etMessage, message);
        // The counter shows the message length out of 500; a 25-character message reads
        // "(25/500)".
        assertEquals("(" + message.length() + "/500)", ((TextView) a.findViewById(R.id.tvMessageLength)).getText().toString());
        type(a, R.id.etCall, "13800000000");
        a.findViewById(R.id.btnSubmit).performClick();

        Dialog thanks = dialogSaying("非常感谢您的支持，我们会尽快处理。");
        assertTrue(posted(message));
        // Its tv_btn_cancel button closes the thanks dialog, and the screen finishes with it.
        thanks.findViewById(R.id.tv_btn_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackChecksMessageAndContactAndOffersARetryWhenTheServerIsUnreachableOrRefuses() throws IOException {
        YhxyFanKuiDetailActivity a = open();
        // Whitespace-only text counts as empty, so the message toast appears before any contact
        // check.
        type(a, R.id.etMessage, "   ");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());
        String message = "收藏列表不刷新" + System.nanoTime();
        type(a, R.id.etMessage, message);
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Neither rejected tap may reach the server.
        assertFalse(posted(message));

        type(a, R.id.etCall, "wx_reader");
        Dialog retry;
        // then a server that answers an error status with a JSON body: the retry is offered again
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers status 500 with a JSON body, so the request arrives but fails.
        refusing.createContext("/", ex -> {
            byte[] body = "{\"code\":500,\"msg\":\"error\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        try {
            // The first attempt goes to an address the test expects no answer from, which brings
            // up the retry dialog.
            System.setProperty("gwfyq.server", "http://127.0.0.1:1");
            a.findViewById(R.id.btnSubmit).performClick();
            retry = dialogSaying("网络异常，是否重新提交？");
            // Switched before the retry tap, so the retry reaches the refusing server and the
            // dialog must come back.
            System.setProperty("gwfyq.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
            retry.findViewById(R.id.tv_btn_cancel).performClick();
            retry = dialogSaying("网络异常，是否重新提交？");
        } finally {
            // Restored in finally, so the last retry reaches the StubServer even if an assertion
            // above fails.
            System.setProperty("gwfyq.server", server.baseUrl());
            refusing.stop(0);
        }
        // Neither failed attempt may have recorded the feedback.
        assertFalse(posted(message));
        // The third attempt goes to the StubServer and succeeds.
        retry.findViewById(R.id.tv_btn_cancel).performClick();
        dialogSaying("非常感谢您的支持，我们会尽快处理。");
        assertTrue(posted(message));
    }

    @Test
    public void feedbackServiceRowsCopyTheWeChatIdOpenWeChatAndDialTheConfiguredPhone() {
        // Registers a launcher activity for that package in the package manager, so the app can
        // find and start it.
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(wx);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(wx, launcher);
        YhxyFanKuiDetailActivity a = open();
        // The expected contact values come from the config endpoint the screen also uses, not from
        // constants.
        BaseSetInfo.InfoDTO.ContentDTO config = CollectionHistoryTest.<BaseSetInfo>await(MyHttpRetrofit::getConfigAll).getInfo().getInfo();

        a.findViewById(R.id.llCallWx).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(config.getWeiXin(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // After copying, the app starts that package's registered launcher activity.
        assertEquals(wx, shadowOf(a).getNextStartedActivity().getComponent());
        assertEquals("客服微信已复制至剪切板", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.llCall).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row opens the dialer with the configured number; it starts no call.
        assertEquals("tel:" + config.getPhone(), dial.getDataString());
    }
}
