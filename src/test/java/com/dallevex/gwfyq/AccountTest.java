/*
 * Drives the 我的 tab and the screens it opens (login, settings, account deletion and the agreement
 * web pages) through real clicks on activities reached from the launcher. Each test checks what
 * the UI shows, and also what SharedPrefUtil and the server hold afterwards. ready() and signIn()
 * are the shared setup: every test first waits for the guest login that MainActivity starts on its
 * own, and the signed-in tests then pass through LoginActivity with the agreement box ticked.
 * Navigation is checked by reading the next started Intent from the previous activity's shadow.
 * Where the new screen's content matters, next() builds that activity from the Intent.
 */
package com.dallevex.gwfyq;

import static com.dallevex.gwfyq.CollectionHistoryTest.myRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.function.HistoryActivity;
import com.dallevex.gwfyq.ui.activity.function.MyCollectionActivity;
import com.dallevex.gwfyq.ui.activity.home.AboutActivity;
import com.dallevex.gwfyq.ui.activity.home.LoginActivity;
import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.dallevex.gwfyq.ui.activity.home.SettingActivity;
import com.dallevex.gwfyq.ui.activity.home.YhxyFanKuiDetailActivity;
import com.dallevex.gwfyq.ui.activity.home.YhxyWebShowActivity;
import com.ralvidex.basemodule.mode.LoginBean;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The My tab, the login, the settings and the web pages. */
public class AccountTest extends AppTestBase {

    /** The launcher's MainActivity once its own (guest) login has answered. */
    private static MainActivity ready() {
        MainActivity main = launch();
        // launch() returns before the guest login has answered; until getUserAlia is non-null, the
        // ID row and the comparisons against the guest alias have nothing to read.
        waitFor(() -> SharedPrefUtil.getLoginInfo().getUserAlia() != null);
        return main;
    }

    private static LoginActivity openLogin(MainActivity main) {
        myRow(main, R.id.tv_login).performClick();
        // next() asserts that the click started LoginActivity and builds it from that Intent, so
        // callers get a created and shown login screen.
        return next(main, LoginActivity.class);
    }

    private static void signIn(MainActivity main) {
        LoginActivity login = openLogin(main);
        // cbAgree must be ticked first; without it the login button only toasts and the screen
        // stays open, as the second test checks.
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.tvBtnLogin).performClick();
        // The login screen finishes itself once the sign-in answers, so isFinishing marks the
        // moment the stored login info is the signed-in user's.
        waitFor(login::isFinishing);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsTheIdChecksUpdatesRatesClearsCacheAndOpensItsRows() throws IOException {
        MainActivity main = ready();
        // Called for its side effect of switching to the 我的 tab and waiting until the row exists;
        // the returned view is not needed here.
        myRow(main, R.id.tv_login);
        assertEquals(main.getString(R.string.app_name), shown(main, R.id.tv_login));
        assertEquals("ID：" + SharedPrefUtil.getLoginInfo().getUserAlia(), shown(main, R.id.tv_user_id));

        main.findViewById(R.id.anim_current_version).performClick();
        // With the server's initial version the check finds nothing newer and only toasts,
        // starting no activity.
        assertEquals("已是最新版", ShadowToast.getTextOfLatestToast());
        // a newer version on the server, seen at the next start: the check opens its download address
        server.setLatestVersion(2);
        MainActivity restarted = launch();
        myRow(restarted, R.id.anim_current_version).performClick();
        // The check on the relaunched activity starts a view Intent whose data is the server's
        // download path for version 2.
        assertEquals(server.baseUrl() + "/download/gwfyq-2.apk", shadowOf(restarted).getNextStartedActivity().getDataString());
        // The original main still shows its 我的 tab, so its rows can be clicked directly.
        main.findViewById(R.id.WellReceived_layout).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rating row opens a market details URI built from the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());

        // A 4096-byte file inside a subdirectory of the cache dir gives the clear action something
        // to remove; the later check needs the whole directory gone, not just the file.
        File cached = new File(main.getCacheDir(), "pages/page.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        main.findViewById(R.id.anim_empty_cache).performClick();
        // Clearing finishes asynchronously, so the test waits for the completion toast before
        // looking at the disk.
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.getParentFile().exists());

        // rows and screens are parallel arrays: the row at index i must start screens[i], and both
        // agreement and privacy rows open YhxyWebShowActivity.
        int[] rows = {R.id.tv_login, R.id.anim_feedback, R.id.setting_layout, R.id.my_history_layout,
                R.id.my_about_layout, R.id.my_collection_layout, R.id.user_agreement, R.id.privacy_policy};
        Class<?>[] screens = {LoginActivity.class, YhxyFanKuiDetailActivity.class, SettingActivity.class, HistoryActivity.class,
                AboutActivity.class, MyCollectionActivity.class, YhxyWebShowActivity.class, YhxyWebShowActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the Intent, so each iteration sees only the start
            // caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loginNeedsTheAgreementThenSignsInWithWeChatAndMyShowsTheUser() {
        MainActivity main = ready();
        // Kept to show that the WeChat sign-in replaces the guest alias rather than keeping it.
        String guest = SharedPrefUtil.getLoginInfo().getUserAlia();

        LoginActivity login = openLogin(main);
        // A tap before the agreement is ticked must only toast and leave the screen open.
        login.findViewById(R.id.tvBtnLogin).performClick();
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.tvBtnLogin).performClick();
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        LoginBean user = SharedPrefUtil.getLoginInfo();
        assertTrue(user.isLogin());
        // A signed-in user carries a non-empty openId, which the guest login does not need.
        assertFalse(user.getOpenId().isEmpty());
        assertNotEquals(guest, user.getUserAlia());

        ((ViewGroup) main.findViewById(R.id.pnv)).getChildAt(0).performClick();
        // Tapping tab 0 and then 4 again makes the 我的 page show the profile of the newly stored
        // user.
        myRow(main, R.id.tv_user_id);
        assertEquals("ID：" + user.getUserAlia(), shown(main, R.id.tv_user_id));
    }

    private static SettingActivity openSettings(MainActivity main) {
        myRow(main, R.id.setting_layout).performClick();
        return next(main, SettingActivity.class);
    }

    @Test
    public void settingsSwitchIsKeptAndSignOutClearsTheLogin() {
        MainActivity main = ready();
        signIn(main);
        SettingActivity settings = openSettings(main);
        ImageView gxh = settings.findViewById(R.id.iv_gxh_switch);
        // The switch starts on translate_kai; its drawable's resource id tells which image is
        // shown.
        assertEquals(R.mipmap.translate_kai, shadowOf(gxh.getDrawable()).getCreatedFromResId());
        gxh.performClick();
        assertEquals(R.mipmap.translate_guan, shadowOf(gxh.getDrawable()).getCreatedFromResId());
        // The default passed is true, so reading false proves the tap wrote the new state to the
        // adSet preferences.
        assertFalse(settings.getSharedPreferences("adSet", Context.MODE_PRIVATE).getBoolean("switchStyle", true));

        settings.findViewById(R.id.bt_tc_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        // Sign-out clears the login synchronously on confirm, so no wait is needed before this
        // check.
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
        // Once logged out, both account buttons are hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.bt_tc_login).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.bt_login_out).getVisibility());
    }

    @Test
    public void deleteAccountRemovesTheUserOnTheServerAndClearsTheLogin() {
        MainActivity main = ready();
        signIn(main);
        // Read before deleting, because deletion clears the stored login info.
        String userId = SharedPrefUtil.getLoginInfo().getUserId();
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.bt_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deletion goes to the server first, so the cleared login only appears once the answer
        // arrives.
        waitFor(() -> !SharedPrefUtil.getLoginInfo().isLogin());
        assertEquals(View.GONE, settings.findViewById(R.id.bt_login_out).getVisibility());

        // A one-element array lets the anonymous observer hand its outcome to the waitFor lambda.
        String[] answer = new String[1];
        // Logging in directly with the deleted userId must now fail with the server's error
        // message, proving the user was removed there and not only locally.
        MyHttpRetrofit.login(userId, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                answer[0] = "found";
            }

            @Override
            public void onFailure(int code, Throwable e) {
                answer[0] = e.getMessage();
            }
        });
        waitFor(() -> answer[0] != null);
        assertEquals("用户不存在", answer[0]);
    }

    private static void assertPage(Activity from, String title, String url) {
        // Builds the web screen from the Intent the click started, so its title and WebView can be
        // read.
        YhxyWebShowActivity page = next(from, YhxyWebShowActivity.class);
        assertEquals(title, shown(page, R.id.tvTitle));
        WebView web = page.findViewById(R.id.webView);
        // The shadow records the last URL the WebView was asked to load, which must be the
        // configured page under the server's base URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webPagesFromMyAboutAndLoginLoadTheConfiguredAddresses() {
        MainActivity main = ready();
        myRow(main, R.id.user_agreement).performClick();
        assertPage(main, "用户协议", server.baseUrl() + "/pages/yhxy.html");

        main.findViewById(R.id.my_about_layout).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        about.findViewById(R.id.privacyPolicy).performClick();
        assertPage(about, "隐私政策", server.baseUrl() + "/pages/yszc.html");

        LoginActivity login = openLogin(main);
        login.findViewById(R.id.tvYhxy).performClick();
        // Runs the main looper's pending work before next() looks for the Intent started by the
        // tvYhxy tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(login, "用户协议", server.baseUrl() + "/pages/yhxy.html");
    }
}
