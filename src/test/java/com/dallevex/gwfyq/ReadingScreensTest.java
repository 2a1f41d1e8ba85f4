/*
 * Exercises the reading side of the app against the works in stubs/server/works.json: home, the
 * Study tab's three lists, the detail screens, history, and the Recitation tab with its player.
 * work() reads expected texts from that same file, so the assertions follow the data instead of
 * repeating it. The helpers find fragments by type and argument, scroll rows into view and drain
 * started Intents. Every recitation's audio is registered with ShadowMediaPlayer at DURATION, and
 * each screen's private mediaPlayer field is read by reflection. Timing comes from idling the main
 * looper for given spans, except the progress ring, which follows a real-time timer.
 */
package com.dallevex.gwfyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.gwfyq.Utils.LunarCalender;
import com.dallevex.gwfyq.Utils.view.CircularProgressView;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.ui.activity.function.AuthorDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.HistoryActivity;
import com.dallevex.gwfyq.ui.activity.function.MyCollectionActivity;
import com.dallevex.gwfyq.ui.activity.function.ProseDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.RecitationDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.SentencesDetailsActivity;
import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.dallevex.gwfyq.ui.fragment.HomeFragment;
import com.dallevex.gwfyq.ui.fragment.MyFragment;
import com.dallevex.gwfyq.ui.fragment.RecitationFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Home, Study, the detail screens and Recitation, from the launcher on the stand-in server. */
public class ReadingScreensTest extends AppTestBase {

    /**
     * The length in ms given to every registered audio; the time label and ring checks derive from
     * it: 10000 ms shows as "00:10", and 2500 ms played puts the ring at 25.
     */
    private static final int DURATION = 10000;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps bottom tab i. */
    private static void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.pnv)).getChildAt(i).performClick();
        // 50 ms of looper time lets the tab switch's posted work run before the page is read.
        idle(50);
    }

    /** The fragment of a type, also among pages' own pages; with a key, the one whose argument under key is value. */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, String key, String value) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        // The list grows while it is walked, collecting fragments of every nesting level; the
        // index loop rereads size each time, so appended fragments are visited too.
        for (int i = 0; i < all.size(); i++) {
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        for (Fragment f : all) {
            // With no key the first fragment of the type wins; otherwise its arguments must hold
            // value under key.
            if (type.isInstance(f) && (key == null || f.getArguments() != null && value.equals(f.getArguments().getString(key)))) {
                return type.cast(f);
            }
        }
        // Failing with the type name instead of returning null turns a missing page into a clear
        // error.
        throw new AssertionError(type.getSimpleName());
    }

    /** Row i of a list, scrolled into view. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // A holder exists only once the scroll has been laid out, so each failed poll idles 20 ms
        // of looper time.
        list.scrollToPosition(i);
        waitFor(() -> {
            if ((holder[0] = list.findViewHolderForAdapterPosition(i)) != null) {
                return true;
            }
            idle(20);
            return false;
        });
        return holder[0].itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<InfoPageBean.ListDTO> items(RecyclerView list) {
        // The cast assumes the list's adapter is a BaseQuickAdapter of ListDTO; getData returns
        // the adapter's current items, so reloads show up in later calls.
        return ((BaseQuickAdapter<InfoPageBean.ListDTO, ?>) list.getAdapter()).getData();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks up through the decor view so the View overload does the work.
        return text(a.getWindow().getDecorView(), id);
    }

    private static int icon(Activity a, int id) {
        // The resource id the shown drawable was created from, compared with R.mipmap constants to
        // tell collected from not.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The activities (or actions) started since the last call. */
    private static List<String> started(Activity a) {
        List<String> out = new ArrayList<>();
        // Drains every pending started Intent; the loop ends when the shadow returns null.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            String name = i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
            // Actions starting with android. are kept whole and class names cut to their simple
            // name, e.g. android.media.action.IMAGE_CAPTURE stays and a SoundActivity class name
            // becomes SoundActivity.
            out.add(name.startsWith("android.") ? name : name.substring(name.lastIndexOf('.') + 1));
        }
        return out;
    }

    /** A field of a work of the server's data file, as shown. */
    private static String work(String infoId, String field) throws IOException {
        // The path is relative to the working directory the tests run in.
        try (FileReader in = new FileReader("stubs/server/works.json")) {
            for (JsonElement e : new Gson().fromJson(in, JsonElement.class).getAsJsonArray()) {
                if (e.getAsJsonObject().get("infoId").getAsString().equals(infoId)) {
                    // The stored field may hold HTML, so it is rendered the same way before being
                    // compared with the TextView's text.
                    return Html.fromHtml(e.getAsJsonObject().get(field).getAsString()).toString();
                }
            }
        }
        // An infoId missing from the file fails the test.
        throw new AssertionError(infoId);
    }

    /** Taps tab i of the screen's TabLayout. */
    private static void tabAt(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabLayout_conversion)).getTabAt(i).view.performClick();
        idle(50);
    }

    /** The list of a Study tab ("名句", "诗文", "作者"), selected by its tab, once loaded. */
    private static RecyclerView study(MainActivity main, int tab, String title) {
        tabAt(main, tab);
        // Each Study page carries its title under the argument key study, which picks the right
        // one among the pages.
        RecyclerView list = fragment(main, Fragment.class, "study", title).getView().findViewById(R.id.study_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** 我的 > history, on tab i, once its rows are listed. */
    private static HistoryActivity openHistory(MainActivity main, int i, int rows) {
        tab(main, 4);
        click(fragment(main, MyFragment.class, null, null).getView(), R.id.my_history_layout);
        HistoryActivity history = next(main, HistoryActivity.class);
        tabAt(history, i);
        RecyclerView seen = history.findViewById(R.id.history_data_view);
        // Waits for an exact count, so the screen has listed every stored entry before a row is
        // tapped.
        waitFor(() -> seen.getAdapter().getItemCount() == rows);
        return history;
    }

    private static List<String> history(String key) {
        List<String> ids = new ArrayList<>();
        // History is stored as a JSON list of ListDTO; the returned IDs keep the stored order,
        // newest first as the tests check.
        for (InfoPageBean.ListDTO d : GsonUtils.fromJsonList(SharedPrefUtil.getHistory(key), InfoPageBean.ListDTO.class)) {
            ids.add(d.getInfoId());
        }
        return ids;
    }

    @Test
    public void homeShowsTheDayAndTheRecommendationsAndOpensEachFunction() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        // A first run left with back twice: its screen and pages no longer receive events.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment firstHome = fragment(first.get(), HomeFragment.class, null, null);
        first.get().onBackPressed();
        first.get().onBackPressed();
        assertTrue(first.get().isFinishing());
        // The controller takes the finished activity all the way to destroy, which is when its
        // fragments let go of their EventBus registration.
        first.pause().stop().destroy();
        // A home page that stayed registered would still receive events after its screen is gone.
        assertFalse(EventBus.getDefault().isRegistered(firstHome));

        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class, null, null).getView();
        Calendar now = Calendar.getInstance();
        // Today's date in the default zone, the same clock the screen reads.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(home, R.id.tv_time));
        // The month is shifted by one because Calendar months start at 0 and getLunarString takes
        // 1 to 12; LunarCalender itself is checked against known days in its own test.
        assertEquals("农历 " + new LunarCalender().getLunarString(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), text(home, R.id.tv_chinese_time));

        View left = home.findViewById(R.id.tv_1);
        View right = home.findViewById(R.id.tv_2);
        assertEquals("古   文|白话文", text(home, R.id.tv_1) + "|" + text(home, R.id.tv_2));
        // getX includes the translation, so comparing positions shows which label is on the left.
        assertTrue(left.getX() < right.getX());
        click(home, R.id.iv_convert);
        // 600 ms of looper time lets the swap animation end.
        idle(600);
        assertTrue(left.getX() > right.getX());
        // startAnimal records the swapped state; it is static, which is why AppTestBase resets it
        // before every test.
        assertTrue(MyApplication.startAnimal);
        // Tapped twice at once, the second before the first swap ends: the labels end swapped, as the flag says.
        float swapped = left.getTranslationX();
        click(home, R.id.iv_convert);
        click(home, R.id.iv_convert);
        idle(600);
        // After the double tap the left label must sit where one swap put it, within half a pixel.
        assertEquals(swapped, left.getTranslationX(), 0.5f);
        assertTrue(MyApplication.startAnimal);

        RecyclerView today = home.findViewById(R.id.today_view);
        // Home lists three recommendations.
        waitFor(() -> today.getAdapter().getItemCount() == 3);
        String title = text(row(today, 0), R.id.tv_name);
        row(today, 0).performClick();
        ProseDetailsActivity prose = next(main, ProseDetailsActivity.class);
        String id = prose.getIntent().getStringExtra("infoId");
        // The row's title, the data file's title and the detail screen's title must all agree.
        assertEquals(title + "|" + title, work(id, "title") + "|" + text(prose, R.id.tv_title));
        String content = work(id, "content");
        waitFor(() -> text(prose, R.id.tv_content).equals(content));

        click(home, R.id.tab_1);
        // The camera tile's start needs looper time to run; the other tiles start their screens
        // during the click.
        idle(50);
        // started() drains the Intents, so each check sees only the tile just tapped.
        assertEquals(List.of("android.media.action.IMAGE_CAPTURE"), started(main));
        click(home, R.id.tab_2);
        assertEquals(List.of("SoundActivity"), started(main));
        click(home, R.id.tab_3);
        assertEquals(List.of("TxtTranslationActivity"), started(main));
        click(home, R.id.tab_4);
        assertEquals(List.of("MyCollectionActivity"), started(main));
        click(home, R.id.txt_translate_layout);
        assertEquals(List.of("SearchActivity"), started(main));
    }

    @Test
    public void studyListsEachTypeByDynastyLoadsMoreAndOpensRows() {
        MainActivity main = launch();
        tab(main, 1);
        RecyclerView sentences = study(main, 0, "名句");
        // Unfiltered, the sentences list holds 12 rows, led by the first work in the data.
        waitFor(() -> sentences.getAdapter().getItemCount() == 12);
        assertEquals("孔子《论语·学而》", text(row(sentences, 0), R.id.tv_title));
        View page = fragment(main, Fragment.class, "study", "名句").getView();
        RecyclerView dynasties = page.findViewById(R.id.dynasty_view);
        // Seven dynasty chips, with 唐代 third.
        waitFor(() -> dynasties.getAdapter().getItemCount() == 7);
        TextView tang = row(dynasties, 2).findViewById(R.id.tv_title);
        assertEquals("唐代", tang.getText().toString());
        tang.performClick();
        // Filtering by 唐代 leaves two rows, both of that dynasty.
        waitFor(() -> sentences.getAdapter().getItemCount() == 2);
        assertEquals("唐代|唐代", items(sentences).get(0).getChaodai() + "|" + items(sentences).get(1).getChaodai());
        // Load more: the next page is empty, the one after that ends with the toast.
        PullToRefreshLayout pull = page.findViewById(R.id.personal_dynamic_pull_refresh);
        assertLoadMoreFailureEnds(pull);
        ShadowToast.reset();
        pullUp(pull);
        idle(1000);
        // The first successful pull gets an empty page; its spinner ends without a toast.
        waitFor(() -> pull.getChildAt(pull.getChildCount() - 1).getVisibility() == View.GONE);
        pullUp(pull);
        idle(1000);
        // Only the pull after the empty page toasts the end, and the list keeps its two rows.
        assertEquals("数据全部加载完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sentences.getAdapter().getItemCount());
        row(sentences, 1).performClick();
        // The tap records the row's infoId as the newest history entry and passes it as the infoId
        // extra.
        assertEquals("2007", history("SentencesHistory").get(0));
        assertEquals("2007", next(main, SentencesDetailsActivity.class).getIntent().getStringExtra("infoId"));

        RecyclerView prose = study(main, 1, "诗文");
        // The prose list holds 13 rows.
        waitFor(() -> prose.getAdapter().getItemCount() == 13);
        assertEquals("《关雎》", text(row(prose, 0), R.id.tv_title));
        row(prose, 2).performClick();
        assertEquals("3003", history("ProseListHistory").get(0));
        assertEquals("3003", next(main, ProseDetailsActivity.class).getIntent().getStringExtra("infoId"));

        // 作者 opens on 元代; the dynasty popup changes it.
        RecyclerView authors = study(main, 2, "作者");
        View authorsPage = fragment(main, Fragment.class, "study", "作者").getView();
        // The author page opens filtered on 元代, and its last row is of that dynasty.
        assertEquals("元代", text(authorsPage, R.id.tv_dynasty));
        waitFor(() -> authors.getAdapter().getItemCount() == 4);
        assertEquals("元代", items(authors).get(3).getChaodai());
        click(authorsPage, R.id.dynasty_layout);
        idle(50);
        // The dynasty chooser is a PopupWindow, found through the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.mPicRecyclerView);
        // The popup's grid has seven chips, with 唐代 at index 3.
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        TextView chip = row(grid, 3).findViewById(R.id.tv_title);
        assertEquals("唐代", chip.getText().toString());
        chip.performClick();
        click(popup.getContentView(), R.id.tv_complete);
        // tv_complete applies the chosen chip and closes the popup.
        assertFalse(popup.isShowing());
        assertEquals("唐代", text(authorsPage, R.id.tv_dynasty));
        waitFor(() -> authors.getAdapter().getItemCount() == 2);
        assertEquals("李白", text(row(authors, 0), R.id.tv_title));
        // 李白 has no cover image
        row(authors, 0).performClick();
        // The screen still opens for an author without a cover image.
        assertEquals("李白", text(next(main, AuthorDetailsActivity.class), R.id.tv_author));
        row(authors, 1).performClick();
        assertEquals("4008", history("AuthorHistory").get(0));
        assertEquals("杜甫", text(next(main, AuthorDetailsActivity.class), R.id.tv_author));

        // both in the history's 作者 tab, where they open again
        HistoryActivity history = openHistory(main, 3, 2);
        // History is newest first, so row 1 is 李白, who was opened before 杜甫.
        click(row(history.findViewById(R.id.history_data_view), 1), R.id.content_layout);
        assertEquals("李白", text(next(history, AuthorDetailsActivity.class), R.id.tv_author));
    }

    @Test
    public void detailScreensShowTheWorkAndCollectAndUncollectIt() throws IOException {
        MainActivity main = launch();
        tab(main, 1);
        RecyclerView sentences = study(main, 0, "名句");
        row(sentences, 0).performClick();
        SentencesDetailsActivity sentence = next(main, SentencesDetailsActivity.class);
        // tv_author combines the dynasty, author and source.
        assertEquals("出自先秦孔子《论语·学而》", text(sentence, R.id.tv_author));
        String content = work("2001", "content");
        waitFor(() -> text(sentence, R.id.tv_content).equals(content));
        assertEquals(work("2001", "translateText"), text(sentence, R.id.tv_explain));
        assertEquals(work("2001", "appreciateText"), text(sentence, R.id.tv_appreciation));
        // A work starts uncollected.
        assertEquals(R.mipmap.collect_no_icon, icon(sentence, R.id.iv_collect));
        // collected and removed again on the same screen, then collected
        click(sentence, R.id.iv_collect);
        // The icon changes only once the server has answered, hence the wait.
        waitFor(() -> icon(sentence, R.id.iv_collect) == R.mipmap.collect_yes_icon);
        click(sentence, R.id.iv_collect);
        waitFor(() -> icon(sentence, R.id.iv_collect) == R.mipmap.collect_no_icon);
        click(sentence, R.id.iv_collect);
        waitFor(() -> icon(sentence, R.id.iv_collect) == R.mipmap.collect_yes_icon);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The list reloads through CollectEvent, now with the collectId; removal goes by it.
        waitFor(() -> items(sentences).size() == 12 && items(sentences).get(0).isIsccollect());
        row(sentences, 0).performClick();
        SentencesDetailsActivity again = next(main, SentencesDetailsActivity.class);
        // A screen opened from the reloaded row starts collected.
        assertEquals(R.mipmap.collect_yes_icon, icon(again, R.id.iv_collect));
        click(again, R.id.iv_collect);
        waitFor(() -> icon(again, R.id.iv_collect) == R.mipmap.collect_no_icon);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        waitFor(() -> items(sentences).size() == 12 && !items(sentences).get(0).isIsccollect());

        RecyclerView proseList = study(main, 1, "诗文");
        row(proseList, 4).performClick();
        ProseDetailsActivity prose = next(main, ProseDetailsActivity.class);
        assertEquals("【唐代】李白", text(prose, R.id.tv_author));
        String poem = work("3005", "content");
        waitFor(() -> text(prose, R.id.tv_content).equals(poem));
        click(prose, R.id.iv_collect);
        // Collecting on the prose screen reloads the Study list, flagging row 4 while keeping 13
        // rows.
        waitFor(() -> items(proseList).size() == 13 && items(proseList).get(4).isIsccollect());
        assertEquals(R.mipmap.collect_yes_icon, icon(prose, R.id.iv_collect));
        click(prose, R.id.iv_collect);
        waitFor(() -> items(proseList).size() == 13 && !items(proseList).get(4).isIsccollect());
        assertEquals(R.mipmap.collect_no_icon, icon(prose, R.id.iv_collect));

        RecyclerView authors = study(main, 2, "作者");
        waitFor(() -> authors.getAdapter().getItemCount() == 4);
        row(authors, 0).performClick();
        AuthorDetailsActivity author = next(main, AuthorDetailsActivity.class);
        // The first of the four 元代 authors.
        assertEquals("马致远", text(author, R.id.tv_author));
        // The author screen shows the work's subtitle field as its content.
        assertEquals(work("4001", "subtitle"), text(author, R.id.tv_content));
        click(author, R.id.iv_collect);
        waitFor(() -> items(authors).size() == 4 && items(authors).get(0).isIsccollect());
        assertEquals(R.mipmap.collect_yes_icon, icon(author, R.id.iv_collect));
        click(author, R.id.iv_collect);
        waitFor(() -> items(authors).size() == 4 && !items(authors).get(0).isIsccollect());
        assertEquals(R.mipmap.collect_no_icon, icon(author, R.id.iv_collect));
    }

    @Test
    public void lunarCalenderGivesTheLunarDateOfKnownDays() {
        LunarCalender lunar = new LunarCalender();
        // Months here are 1-based; the dates cover a new year's day and its eve, a year ending on
        // 廿九, two leap months and two festival days.
        assertEquals("正月初一", lunar.getLunarString(2024, 2, 10));
        assertEquals("腊月三十", lunar.getLunarString(2024, 2, 9));
        assertEquals("腊月廿九", lunar.getLunarString(2025, 1, 28));
        assertEquals("闰二月初一", lunar.getLunarString(2023, 3, 22));
        assertEquals("闰六月初一", lunar.getLunarString(1987, 7, 26));
        assertEquals("八月十五", lunar.getLunarString(2024, 9, 17));
        assertEquals("五月初五", lunar.getLunarString(2000, 6, 6));
    }

    @Test
    public void historyKeepsElevenNewestFirstAndMovesARepeatToTheFront() {
        MainActivity main = launch();
        tab(main, 1);
        RecyclerView list = study(main, 0, "名句");
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Opening all 12 sentences in order must leave 11 in history: the newest is the last
        // tapped, and the first tapped has dropped out.
        for (int i = 0; i < 12; i++) {
            row(list, i).performClick();
        }
        List<String> ids = history("SentencesHistory");
        assertEquals(11, ids.size());
        assertEquals("2012", ids.get(0));
        assertEquals("2002", ids.get(10));
        // Reopening row 5 moves its entry to the front; the size stays 11 and the entry is not
        // repeated.
        row(list, 5).performClick();
        ids = history("SentencesHistory");
        assertEquals(11, ids.size());
        assertEquals("2006|2012|2011", ids.get(0) + "|" + ids.get(1) + "|" + ids.get(2));
    }

    @Test
    public void theCollectIconStaysWhenTheServerRefusesTheRemoval() {
        MainActivity main = launch();
        tab(main, 1);
        RecyclerView authors = study(main, 2, "作者");
        row(authors, 1).performClick();
        click(next(main, AuthorDetailsActivity.class), R.id.iv_collect);
        // Collected once from a first screen; the list row then carries its collect.
        waitFor(() -> items(authors).size() == 4 && items(authors).get(1).isIsccollect());
        // Two screens on the same collect: the second removal finds it gone.
        row(authors, 1).performClick();
        AuthorDetailsActivity first = next(main, AuthorDetailsActivity.class);
        row(authors, 1).performClick();
        AuthorDetailsActivity second = next(main, AuthorDetailsActivity.class);
        // The first screen's removal succeeds, so its icon turns back.
        click(first, R.id.iv_collect);
        waitFor(() -> icon(first, R.id.iv_collect) == R.mipmap.collect_no_icon);
        ShadowToast.reset();
        click(second, R.id.iv_collect);
        // Nothing can be awaited, so the test waits one real second for the second removal's
        // answer to arrive.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // The server finds the collect already gone; the second screen keeps its collected icon
        // and shows no toast.
        assertEquals(R.mipmap.collect_yes_icon, icon(second, R.id.iv_collect));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static DataSource audio(InfoPageBean.ListDTO work) {
        // The work's first audio URI as a DataSource, the same key the player uses when it is
        // given that URI.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(work.getResourceIn().getAudio().get(0)));
    }

    /** The tab's recitations once listed, their audio known to the host's player. */
    private static List<InfoPageBean.ListDTO> recitations(MainActivity main) {
        tab(main, 3);
        RecyclerView list = fragment(main, RecitationFragment.class, null, null).getView().findViewById(R.id.study_view);
        // The Recitation tab lists 11 works.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        for (InfoPageBean.ListDTO work : items(list)) {
            // Each audio is registered with DURATION and no preparation delay; the shadow player
            // needs this media info for every source it plays.
            ShadowMediaPlayer.addMediaInfo(audio(work), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        return items(list);
    }

    private static MediaPlayer player(Object owner) throws ReflectiveOperationException {
        // getDeclaredField only sees fields declared on the owner's own class, so the field must
        // be named mediaPlayer there.
        Field field = owner.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(owner);
    }

    private static void assertPlays(MediaPlayer player, InfoPageBean.ListDTO work) {
        // 10 ms of looper time lets the play request reach the started state.
        idle(10);
        assertEquals(audio(work), shadowOf(player).getDataSource());
        assertEquals(State.STARTED, shadowOf(player).getState());
    }

    private static void assertShows(Activity details, InfoPageBean.ListDTO work) {
        assertEquals(work.getTitle(), text(details, R.id.tv_title));
        assertEquals("【" + work.getChaodai() + "】" + work.getAuthor(), text(details, R.id.tv_author));
        // The subtitle is rendered from HTML before being compared with the shown content.
        assertEquals(Html.fromHtml(work.getSubtitle()).toString(), text(details, R.id.tv_content));
    }

    /** The ring shows the part played; the app's timer ticks once a second, in real time. */
    private static void assertRingFollows(CircularProgressView ring, MediaPlayer player) {
        assertTrue(player.getCurrentPosition() > 0);
        try {
            // The expected percent uses integer division, e.g. 2500 ms gives 2500*100/10000 = 25;
            // the wait lets the real-time timer tick up to the player's position.
            waitFor(() -> ring.getProgress() == player.getCurrentPosition() * 100 / DURATION);
        } catch (AssertionError e) {
            // On failure, the message reports the ring's percent and the player's position.
            throw new AssertionError("ring " + ring.getProgress() + "% at " + player.getCurrentPosition() + " ms", e);
        }
    }

    private static int audioIcon(RecyclerView list, int i) {
        return shadowOf(((ImageView) row(list, i).findViewById(R.id.iv_audio_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recitationTabPlaysStopsStepsAndOpensThePlayingItem() throws ReflectiveOperationException {
        MainActivity main = launch();
        List<InfoPageBean.ListDTO> works = recitations(main);
        RecitationFragment fragment = fragment(main, RecitationFragment.class, null, null);
        View page = fragment.getView();
        RecyclerView list = page.findViewById(R.id.study_view);
        MediaPlayer player = player(fragment);
        CircularProgressView ring = page.findViewById(R.id.circular_progress_view);
        // A failed load more must end its spinner without disturbing the list.
        assertLoadMoreFailureEnds(page.findViewById(R.id.personal_dynamic_pull_refresh));

        row(list, 0).performClick();
        assertPlays(player, works.get(0));
        // The playing row shows s_play_icon; a stopped row shows pause_icon.
        assertEquals(R.mipmap.s_play_icon, audioIcon(list, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.audio_layout).getVisibility());
        assertEquals(works.get(0).getTitle(), text(page, R.id.tv_name));
        // A quarter of DURATION played, so the ring should reach 25.
        idle(DURATION / 4);
        assertRingFollows(ring, player);

        // A second tap stops; the ring follows the next play again.
        row(list, 0).performClick();
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertEquals(View.GONE, page.findViewById(R.id.audio_layout).getVisibility());
        assertEquals(R.mipmap.pause_icon, audioIcon(list, 0));
        row(list, 1).performClick();
        assertPlays(player, works.get(1));
        // 7000 ms into the second work, so the ring should reach 70.
        idle(DURATION * 7 / 10);
        assertRingFollows(ring, player);

        click(page, R.id.iv_previous);
        // Previous from index 1 plays index 0; from index 0 there is nothing earlier, so it only
        // toasts.
        assertPlays(player, works.get(0));
        assertEquals(R.mipmap.s_play_icon, audioIcon(list, 0));
        assertEquals(works.get(0).getTitle(), text(page, R.id.tv_name));
        click(page, R.id.iv_previous);
        assertEquals("前面没有了", ShadowToast.getTextOfLatestToast());
        // Ten taps on next step from index 0 to 10, the last work; one more only toasts.
        for (int i = 1; i <= 10; i++) {
            click(page, R.id.iv_next);
            assertPlays(player, works.get(i));
            assertEquals(works.get(i).getTitle(), text(page, R.id.tv_name));
        }
        click(page, R.id.iv_next);
        assertEquals("后面没有了", ShadowToast.getTextOfLatestToast());

        // The audio bar stops, records the history and opens the item with its index.
        click(page, R.id.audio_layout);
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertEquals(works.get(10).getInfoId(), history("RecitationHistory").get(0));
        // peek leaves the Intent in place, so next() can still build the detail screen from it.
        assertEquals(10, shadowOf(main).peekNextStartedActivity().getIntExtra("position", -1));
        // The bar opens the playing work, index 10, in the detail screen.
        assertShows(next(main, RecitationDetailsActivity.class), works.get(10));
    }

    @Test
    public void recitationDetailsPlaysWithEveryControlFromTheTabACollectionAndTheHistory()
            throws ReflectiveOperationException {
        MainActivity main = launch();
        List<InfoPageBean.ListDTO> works = recitations(main);
        View tabPage = fragment(main, RecitationFragment.class, null, null).getView();
        row(tabPage.findViewById(R.id.study_view), 2).performClick();
        click(tabPage, R.id.audio_layout);
        RecitationDetailsActivity details = next(main, RecitationDetailsActivity.class);
        MediaPlayer player = player(details);
        assertShows(details, works.get(2));
        assertPlays(player, works.get(2));
        // The end label shows the registered length, 10000 ms as "00:10".
        assertEquals("00:10", text(details, R.id.tv_end));
        // The playlist holds all 11 works from the tab.
        waitFor(() -> text(details, R.id.tv_list_number).equals("播放列表(11)"));

        click(details, R.id.pause);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        click(details, R.id.play);
        assertEquals(State.STARTED, shadowOf(player).getState());
        SeekBar seek = details.findViewById(R.id.seekbar);
        // Calls the SeekBar's listener as a user drag to 4000 ms would, with fromUser true.
        SeekBar.OnSeekBarChangeListener user = shadowOf(seek).getOnSeekBarChangeListener();
        user.onStartTrackingTouch(seek);
        user.onProgressChanged(seek, 4000, true);
        user.onStopTrackingTouch(seek);
        idle(10);
        // The seek lands at 4000 ms within 20 ms, and the start label reads "00:04".
        assertEquals(4000, player.getCurrentPosition(), 20);
        assertEquals("00:04", text(details, R.id.tv_start));

        click(details, R.id.iv_next);
        assertPlays(player, works.get(3));
        click(details, R.id.iv_previous);
        assertPlays(player, works.get(2));

        // Loop plays the same item again; random turns loop off and picks any item.
        click(details, R.id.iv_loop);
        assertEquals("单曲循环", text(details, R.id.tv_loop));
        // Idling past the end of the audio makes loop mode start the same work again.
        idle(DURATION + 500);
        assertPlays(player, works.get(2));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_random).getVisibility());
        click(details, R.id.iv_random);
        assertEquals("列表循环", text(details, R.id.tv_loop));
        click(details, R.id.iv_next);
        for (InfoPageBean.ListDTO work : works) {
            // After random and next, whichever work is shown must be the one whose audio is
            // playing.
            assertTrue(!work.getTitle().equals(text(details, R.id.tv_title)) || audio(work).equals(shadowOf(player).getDataSource()));
        }

        // The playlist panel: load more to the end, delete a row, tap a row to play it.
        click(details, R.id.iv_tabulation);
        assertEquals(View.VISIBLE, details.findViewById(R.id.recitation_list_layout).getVisibility());
        pullUp(details.findViewById(R.id.personal_dynamic_pull_refresh));
        // Pulling up the playlist panel loads to the end, which the end-of-data toast marks.
        waitFor(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView playlist = details.findViewById(R.id.audio_list_view);
        click(row(playlist, 0), R.id.iv_delete);
        // Deleting row 0 (works 0) leaves 10 in the playlist, and row 0 is now works 1.
        assertEquals("播放列表(10)", text(details, R.id.tv_list_number));
        row(playlist, 0).performClick();
        assertPlays(player, works.get(1));
        assertShows(details, works.get(1));
        click(details, R.id.iv_collect);
        waitFor(() -> icon(details, R.id.iv_collect) == R.mipmap.collect_yes_icon);
        // Collecting works 1 here is what puts it in the 诗朗诵 collection tab later.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Deleting the playing row: next plays the row that followed it, previous the row before it.
        click(details, R.id.iv_random);
        // The steps below expect next and previous to follow list order; with works 0 deleted, row
        // 2 is works 3.
        row(playlist, 2).performClick();
        assertPlays(player, works.get(3));
        click(row(playlist, 2), R.id.iv_delete);
        click(details, R.id.iv_next);
        // After the playing row is deleted, next plays the work that followed it, works 4, now at
        // row 2.
        assertPlays(player, works.get(4));
        click(row(playlist, 2), R.id.iv_delete);
        click(details, R.id.iv_previous);
        // Deleting the playing works 4 and pressing previous plays works 2.
        assertPlays(player, works.get(2));

        // From a collection row (home tile 我的收藏, tab 诗朗诵) and a history row (我的 > history).
        click(fragment(main, HomeFragment.class, null, null).getView(), R.id.tab_4);
        MyCollectionActivity collections = next(main, MyCollectionActivity.class);
        tabAt(collections, 4);
        RecyclerView rows = fragment(collections, Fragment.class, "collection", "诗朗诵").getView()
                .findViewById(R.id.collection_data_view);
        // Only works 1 was collected, so the 诗朗诵 tab lists one row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0), R.id.collection_layout);
        RecitationDetailsActivity fromCollection = next(collections, RecitationDetailsActivity.class);
        assertShows(fromCollection, works.get(1));
        assertPlays(player(fromCollection), works.get(1));
        assertEquals(R.mipmap.collect_yes_icon, icon(fromCollection, R.id.iv_collect));

        // The recitation history holds one entry, works 2, recorded when the audio bar opened its
        // details.
        HistoryActivity history = openHistory(main, 4, 1);
        click(row(history.findViewById(R.id.history_data_view), 0), R.id.content_layout);
        RecitationDetailsActivity fromHistory = next(history, RecitationDetailsActivity.class);
        assertShows(fromHistory, works.get(2));
        assertPlays(player(fromHistory), works.get(2));

        // From the tab, whose row was listed before the collect: the star follows the playlist's row.
        tab(main, 3);
        row(tabPage.findViewById(R.id.study_view), 1).performClick();
        click(tabPage, R.id.audio_layout);
        RecitationDetailsActivity fromTab = next(main, RecitationDetailsActivity.class);
        waitFor(() -> text(fromTab, R.id.tv_list_number).equals("播放列表(11)"));
        // The tab's row was loaded before the collect, yet the star shows collected, because it
        // follows the playlist's row.
        assertEquals(R.mipmap.collect_yes_icon, icon(fromTab, R.id.iv_collect));
    }
}
