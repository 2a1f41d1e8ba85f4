/*
 * Tests the collection screen, whose data lives on the server, and the history screen, whose data
 * lives in SharedPrefUtil. Collections are seeded through MyHttpRetrofit with await(), which runs
 * one backend call and blocks the test on the main looper until it answers. The screen is then
 * driven tab by tab, and the server is queried again to confirm deletions. History is seeded by
 * writing the same JSON the app keeps, and read back after a delete or cancel. myRow and row are
 * shared with the other test classes for finding the 我的 rows and the list rows by their text.
 */
package com.dallevex.gwfyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.gwfyq.bean.CollectPageBean;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.function.AuthorDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.HistoryActivity;
import com.dallevex.gwfyq.ui.activity.function.MyCollectionActivity;
import com.dallevex.gwfyq.ui.activity.function.ProseDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.RecitationDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.SentencesDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.TranslateActivity;
import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The collections (kept on the server) and the local history. */
public class CollectionHistoryTest extends AppTestBase {

    /** One backend call through the app's client; its data, or an AssertionError. */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<BaseObserver<T>> call) {
        // box[0] holds the data and box[1] the outcome, "ok" or "code message"; the outcome is
        // written last, so the wait only ends once the data is in place.
        Object[] box = new Object[2];
        call.accept(new BaseObserver<T>() {
            @Override
            public void onSuccess(T result) {
                box[0] = result;
                box[1] = "ok";
            }

            @Override
            public void onFailure(int code, Throwable e) {
                box[1] = code + " " + e.getMessage();
            }
        });
        waitFor(() -> box[1] != null);
        // A failure becomes an AssertionError whose actual value shows the code and message.
        assertEquals("ok", box[1]);
        return (T) box[0];
    }

    /** Taps the 我的 tab and returns the view of its row. */
    static View myRow(MainActivity main, int id) {
        ((ViewGroup) main.findViewById(R.id.pnv)).getChildAt(4).performClick();
        // The 我的 page's views exist only after the tab switch has been processed, so the row is
        // waited for rather than read at once.
        waitFor(() -> main.findViewById(id) != null);
        return main.findViewById(id);
    }

    /** The shown row of a list whose texts contain the needle, or null. */
    static View row(RecyclerView list, String needle) {
        // Only attached children are checked, so rows scrolled out of view are not found; callers
        // wait or scroll first.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            texts(list.getChildAt(i), shown);
            for (String s : shown) {
                // A substring match, with the first matching row winning, so the needle must be
                // unique among the shown rows.
                if (s.contains(needle)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static RecyclerView page(MyCollectionActivity a, int i) {
        TabLayout tabs = a.findViewById(R.id.tabLayout_conversion);
        tabs.getTabAt(i).view.performClick();
        // Pages are looked up by the tag "f" plus their position and are created once selected, so
        // the wait needs both the fragment and its view.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("f" + i) != null
                && a.getSupportFragmentManager().findFragmentByTag("f" + i).getView() != null);
        return a.getSupportFragmentManager().findFragmentByTag("f" + i).getView().findViewById(R.id.collection_data_view);
    }

    private static void confirmDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> collected(int type) {
        List<String> ids = new ArrayList<>();
        // A page size of 1000 fetches every collect of one type in one call; the result is the
        // collect IDs, used to check deletions on the server.
        for (CollectPageBean.ListDTO d : CollectionHistoryTest.<CollectPageBean>await(o -> MyHttpRetrofit.getCollectPage(type, 1, 1000, o)).getList()) {
            ids.add(d.getCollectId());
        }
        return ids;
    }

    @Test
    public void collectionsListByTypeOpenEachRowAndDeleteTheTickedTranslation() {
        MainActivity main = launch();
        // The nanoTime suffix makes the original unique, so the substring match in row() can only
        // hit this translation.
        String original = "学而时习之" + System.nanoTime();
        String translateId = await(o -> MyHttpRetrofit.addTranslate(original, 1, "学了又时常温习", 2, 1, o));
        // valueOf turns whatever addCollect returns into the string form used by the collect IDs.
        String collectId = String.valueOf(CollectionHistoryTest.<Object>await(o -> MyHttpRetrofit.addCollect(translateId, 1, o)));
        for (int t = 2; t <= 5; t++) {
            int type = t;
            // type runs from 2 to 5 and picks the infoId at index type-2, one work from the
            // server's data per collection tab.
            await(o -> MyHttpRetrofit.addCollect(new String[] {"2001", "3005", "4007", "5002"}[type - 2], type, o));
        }

        myRow(main, R.id.my_collection_layout).performClick();
        MyCollectionActivity a = next(main, MyCollectionActivity.class);
        String[] shown = {original, "孔子《论语·学而》", "李白《静夜思》", "李白", "《春晓》"};
        List<Class<?>> screens = Arrays.asList(TranslateActivity.class, SentencesDetailsActivity.class,
                ProseDetailsActivity.class, AuthorDetailsActivity.class, RecitationDetailsActivity.class);
        // Walks the tabs from the last to the first, waiting on each page for its own row before
        // tapping it.
        for (int i = 4; i >= 0; i--) {
            RecyclerView list = page(a, i);
            String needle = shown[i];
            waitFor(() -> row(list, needle) != null);
            row(list, needle).findViewById(R.id.collection_layout).performClick();
            // Each tap must start the detail screen that matches the tab: translations, sentences,
            // prose, authors, recitations.
            assertEquals(screens.get(i).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        // 作者: tick the row, 删除, then 取消: the tick goes with it
        RecyclerView authors = page(a, 3);
        a.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(authors, "李白").findViewById(R.id.check_box).performClick();
        a.findViewById(R.id.tv_cancel).performClick();
        // bt_dimiss dismisses the dialog; the author collect must survive, which the final count
        // of type 4 checks.
        confirmDialog(R.id.bt_dimiss);

        // 翻译: 选择, tick the row, 删除 and confirm
        RecyclerView list = page(a, 0);
        a.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View check = row(list, original).findViewById(R.id.check_box);
        // The check boxes appear only after tv_select switches the page into selection mode.
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        // In selection mode tv_cancel is the delete action; it only opens a confirmation dialog.
        a.findViewById(R.id.tv_cancel).performClick();
        confirmDialog(R.id.bt_submit);
        // Waits for both the toast and the row's removal, since the list reloads after the server
        // answers.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && row(list, original) == null);
        // The deleted collect must be gone from the server itself, not just from the list.
        assertFalse(collected(1).contains(collectId));
        assertEquals(1, collected(4).size());
    }

    @Test
    public void collectionsComeThirtyAPageLoadMoreToTheEndToastAndAgainAfterADelete() {
        MainActivity main = launch();
        // 32 collected translations are more than one 30-row page, so load more has work to do.
        for (int i = 0; i < 32; i++) {
            String text = "页" + i;
            String id = await(o -> MyHttpRetrofit.addTranslate(text, 1, text, 2, 1, o));
            await(o -> MyHttpRetrofit.addCollect(id, 1, o));
        }
        int total = collected(1).size();
        // A total between 32 and 60 means exactly two pages of 30.
        assertTrue(total > 31 && total <= 60);

        myRow(main, R.id.my_collection_layout).performClick();
        MyCollectionActivity a = next(main, MyCollectionActivity.class);
        RecyclerView list = page(a, 0);
        // The first page holds 30 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        PullToRefreshLayout pull = (PullToRefreshLayout) list.getParent();
        // A failed load more first; its spinner must end and the list must stay as it was.
        assertLoadMoreFailureEnds(pull);
        pullUp(pull);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next pull adds the remaining total-30 rows.
        waitFor(() -> list.getAdapter().getItemCount() == total);
        // Cleared so that the only toast seen afterwards is the end-of-data one.
        ShadowToast.reset();
        // the first empty page marks the end; a later try says so
        waitFor(() -> {
            pullUp(pull);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("数据全部加载完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(total, list.getAdapter().getItemCount());

        // a delete starts again from the first page, and load more still reaches the rest
        a.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.check_box).performClick();
        a.findViewById(R.id.tv_cancel).performClick();
        confirmDialog(R.id.bt_submit);
        // After a delete the list starts again at the first page, which is still full because
        // total-1 is at least 31.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 30);
        pullUp(pull);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Load more after the delete must reach every row left on the server.
        waitFor(() -> list.getAdapter().getItemCount() == total - 1);
    }

    private static void saveTranslations(String... originals) {
        List<historyBean> history = new ArrayList<>();
        for (String s : originals) {
            // Each entry shows the text as its original and the text plus 的译文 as its translation,
            // which row() then matches.
            history.add(new historyBean(s, s, s + "的译文", false));
        }
        // Written under the same key the translation tab reads, so the screen lists these two
        // entries when it opens.
        SharedPrefUtil.saveHistory("history", GsonUtils.toJson(history));
    }

    private static HistoryActivity openHistory() {
        MainActivity main = launch();
        myRow(main, R.id.my_history_layout).performClick();
        HistoryActivity a = next(main, HistoryActivity.class);
        // Lets the history list bind its rows before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void historyTranslationTabDeletesTheTickedRowFromListAndStore() {
        saveTranslations("甲", "乙");
        HistoryActivity a = openHistory();
        RecyclerView list = a.findViewById(R.id.history_data_view);
        assertNotNull(row(list, "甲的译文"));
        assertNotNull(row(list, "乙的译文"));

        a.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View check = row(list, "甲的译文").findViewById(R.id.check_box);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_cancel).performClick();
        confirmDialog(R.id.bt_submit);

        // The ticked row leaves the list at once, with no server round trip, because history is
        // local.
        assertNull(row(list, "甲的译文"));
        assertNotNull(row(list, "乙的译文"));
        // The store itself is rewritten, keeping only the untouched entry.
        List<historyBean> stored = GsonUtils.fromJsonList(SharedPrefUtil.getHistory("history"), historyBean.class);
        assertEquals(1, stored.size());
        assertEquals("乙", stored.get(0).getOriginal());
    }

    @Test
    public void historyCancelKeepsTheTickedRowsAndLeavesSelection() {
        // Written in the stored JSON form that the sentences tab of the history screen reads.
        String stored = "[{\"infoId\":\"2006\",\"title\":\"登鹳雀楼\",\"author\":\"王之涣\",\"chaodai\":\"唐代\",\"subtitle\":\"欲穷千里目，更上一层楼。\"}]";
        SharedPrefUtil.saveHistory("SentencesHistory", stored);
        HistoryActivity a = openHistory();
        ((TabLayout) a.findViewById(R.id.tabLayout_conversion)).getTabAt(1).view.performClick();
        // Runs the tab switch so the list shows the sentences entries.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.history_data_view);

        a.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "登鹳雀楼").findViewById(R.id.check_box).performClick();
        a.findViewById(R.id.tv_cancel).performClick();
        confirmDialog(R.id.bt_dimiss);

        assertNotNull(row(list, "登鹳雀楼"));
        // Dismissing clears selection mode: the box hides again and tv_select returns.
        assertEquals(View.GONE, row(list, "登鹳雀楼").findViewById(R.id.check_box).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_select).getVisibility());
        // The store stays exactly the string that was written.
        assertEquals(stored, SharedPrefUtil.getHistory("SentencesHistory"));
    }
}
