/*
 * Launches the app through StartApp, checks that the bottom bar shows the five tab labels in
 * layout order, and checks that the accepted agreement was saved under isAgreement.
 */
package com.dallevex.gwfyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.gwfyq.ui.activity.home.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherPassesTheAgreementAndShowsTheFiveTabs() {
        MainActivity main = launch();
        List<String> shown = new ArrayList<>();
        texts(main.findViewById(R.id.pnv), shown);
        assertEquals(List.of("首页", "学习", "拍照", "朗读", "我的"), shown);
        assertTrue(com.ralvidex.basemodule.utils.SharedPrefUtil.getBoolean("isAgreement"));
    }
}
