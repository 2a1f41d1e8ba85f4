/*
 * Base for the app's Robolectric tests. Each test gets a fresh StubServer on a free port, and its
 * address goes into the gwfyq.server system property, from which the app's requests take their
 * server. The failure helper points that property elsewhere for a while and then restores it. The
 * static helpers wrap StartApp for launching and waiting, check and build the next started
 * activity, and play a pull-up gesture that triggers load more on a PullToRefreshLayout.
 */
package com.dallevex.gwfyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StartApp;
import stubserver.StubServer;

/** Starts a fresh stand-in server for each test and launches the app from its launcher, as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static so that the static helpers and subclasses reach it; it is replaced before every test
     * and stopped after it.
     */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // Robolectric keeps the app's statics from one test to the next.
        MyApplication.startAnimal = false;
        // Port 0 lets the system pick a free port, so each test's server gets its own address.
        server = new StubServer().start(0);
        // Set before any launch, because the app reads this property for its requests.
        System.setProperty("gwfyq.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; requests answer on their own threads. */
    public static void waitFor(BooleanSupplier condition) {
        StartApp.waitFor(condition);
    }

    /** The launcher, its agreement accepted, then the activity it opens. */
    protected static MainActivity launch() {
        return StartApp.launch();
    }

    /** The activity that the given one started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The actual class name is the failure message, so a wrong start names what was opened
        // instead.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger pulls the list of the layout up at its end, as a user loads more. */
    protected static void pullUp(PullToRefreshLayout pull) {
        // Assumes child 0 of the layout is a RecyclerView; with an empty adapter the scroll target
        // would be -1.
        RecyclerView list = (RecyclerView) pull.getChildAt(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The scroll is only applied once the looper runs, so the pull starts from the list's real
        // end.
        shadowOf(Looper.getMainLooper()).idle();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() - 1;
        // A step of 20 dp in pixels; ten moves carry the finger 200 dp up from one pixel above the
        // bottom edge, e.g. to height-201 at density 1.
        float step = 20 * pull.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        // Event 0 is DOWN, events 1 to 10 are MOVE and event 11 is UP at the same height as event
        // 10 (because of Math.min), with 10 ms between events.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 10, action, x, y - step * Math.min(i, 10), 0);
            pull.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A load more that the server does not answer ends its spinner. */
    protected static void assertLoadMoreFailureEnds(PullToRefreshLayout pull) {
        try {
            // Points the app at an address the test expects no answer from, so the load more
            // started next fails.
            System.setProperty("gwfyq.server", "http://127.0.0.1:1");
            pullUp(pull);
            // The layout's last child is its footer; being visible right after the pull shows the
            // load started.
            View footer = pull.getChildAt(pull.getChildCount() - 1);
            assertEquals(View.VISIBLE, footer.getVisibility());
            // One second of looper time lets the layout's delayed callbacks run before waiting for
            // the footer to hide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> footer.getVisibility() == View.GONE);
        } finally {
            // Restored in finally, so later requests in the test reach the server even when an
            // assertion above fails.
            System.setProperty("gwfyq.server", server.baseUrl());
        }
    }

    /** The texts of the text views under a view that show on the screen, in layout order. */
    public static void texts(View view, List<String> out) {
        StartApp.texts(view, out);
    }
}
