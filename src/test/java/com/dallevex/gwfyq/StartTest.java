/*
 * Launches the app against the local test server and checks two things. First, the start-up config
 * has set the two page addresses under that server's base URL. Second, the home list of today's
 * items has filled with three rows whose first title is not blank.
 */
package com.dallevex.gwfyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.ralvidex.basemodule.BaseConstants;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startLoadsTheConfigAndHomeShowsTodaysRecommendations() {
        MainActivity main = launch();
        assertEquals(server.baseUrl() + "/pages/yhxy.html", BaseConstants.getYHXY());
        assertEquals(server.baseUrl() + "/pages/yszc.html", BaseConstants.getYSZC());

        RecyclerView today = main.findViewById(R.id.today_view);
        // The list fills asynchronously once the server answers, so the count is polled before the
        // exact value of three is asserted.
        waitFor(() -> today.getAdapter().getItemCount() > 0);
        assertEquals(3, today.getAdapter().getItemCount());
        // Forces a measure and layout pass so the adapter binds its first row as a child before
        // getChildAt(0) reads it.
        today.measure(0, 0);
        today.layout(0, 0, 1000, 3000);
        TextView title = today.getChildAt(0).findViewById(R.id.tv_name);
        assertTrue(title.getText().length() > 0);
    }
}
