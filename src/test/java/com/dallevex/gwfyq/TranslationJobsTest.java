/*
 * Drives the translation features end to end from the launcher screen: search, voice, camera photo
 * and gallery image, plus the shared result-screen buttons (copy, collect, swap direction,
 * shortcuts). Each test launches MainActivity, clicks a Home tile, and follows each started intent
 * by building the next activity from it. Results are checked against the toast, the clipboard, the
 * shared-preference "history" JSON and the server's collect page. Host apps (camera, gallery) are
 * played by helpers that answer the requests the app sends. Tests that touch files or the
 * microphone call grant() before launch so permissions and the FileProvider cache are fresh.
 */
package com.dallevex.gwfyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.ui.activity.function.AudioTranslateActivity;
import com.dallevex.gwfyq.ui.activity.function.DocumentResultsActivity;
import com.dallevex.gwfyq.ui.activity.function.FailActivity;
import com.dallevex.gwfyq.ui.activity.function.PhotoTranslationActivity;
import com.dallevex.gwfyq.ui.activity.function.SearchActivity;
import com.dallevex.gwfyq.ui.activity.function.SoundActivity;
import com.dallevex.gwfyq.ui.activity.function.TranslateActivity;
import com.dallevex.gwfyq.ui.activity.function.TxtTranslationActivity;
import com.dallevex.gwfyq.ui.activity.home.MainActivity;
import com.dallevex.gwfyq.ui.fragment.HomeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

/** Text, voice, photo and gallery translation, from the launcher on the stand-in server. */
public class TranslationJobsTest extends AppTestBase {

    @Test
    public void searchTranslatesKeepsTheTranslationAndOpensIt() {
        MainActivity main = launch();
        home(main).findViewById(R.id.txt_translate_layout).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        // Searching with an empty box must not start a translation; only the toast is checked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        // searched before its translation is back: the search waits for it
        input.setText("我们喜欢学习");
        // The search action fires right after setText, without waiting on tv_content, so the
        // started intent proves the search held on until the translation arrived.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = started(TranslateActivity.class);
        String id = opened.getStringExtra("id");
        // The id comes from the server, so only its all-digit form is checked, then it is matched
        // against the newest stored history entry.
        assertTrue(id.matches("\\d+"));
        assertEquals("吾辈好学", opened.getStringExtra("translate"));
        assertEquals(id, history().get(0).getId());
        assertEquals("吾辈好学", history().get(0).getTranslate());

        search.findViewById(R.id.bt_clear).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.translate_content_layout).getVisibility());
        RecyclerView chips = search.findViewById(R.id.rv_history);
        // Exactly one chip is expected, because only one translation has been stored by this
        // point.
        waitFor(() -> chips.getChildCount() == 1);
        chips.getChildAt(0).performClick();
        Intent chip = started(TranslateActivity.class);
        assertEquals(id, chip.getStringExtra("id"));
        assertEquals("吾辈好学", chip.getStringExtra("translate"));

        // Clearing history empties both the panel and the stored "history" preference.
        search.findViewById(R.id.bt_clear_history).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.history_layout).getVisibility());
        assertTrue(history().isEmpty());
        // the chips go too: they do not come back with the history panel
        type(search, "我们", "吾辈");
        search.findViewById(R.id.bt_clear).performClick();
        // After typing a new text and clearing, the chip list stays empty: the cleared entries are
        // not restored from any in-memory copy.
        assertEquals(0, chips.getAdapter().getItemCount());
    }

    @Test
    public void translateScreenCopiesCollectsSwapsAndOpensItsShortcuts() throws Exception {
        // Permissions are granted before launch because assertShortcuts opens the camera, which
        // writes through the FileProvider.
        grant();
        MainActivity main = launch();
        home(main).findViewById(R.id.txt_translate_layout).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        type(search, "我们喜欢学习", "吾辈好学");
        search.findViewById(R.id.content_layout).performClick();
        TranslateActivity translate = open(started(TranslateActivity.class), TranslateActivity.class);
        String id = translate.getIntent().getStringExtra("id");
        // The two labels carry padded spaces, so the comparison is exact, including the spaces.
        assertEquals(List.of("古   文", "白话文", "古   文：吾辈好学", "白话文：我们喜欢学习"),
                labels(translate, R.id.tv_1, R.id.tv_2, R.id.tv_original, R.id.tv_translate));
        assertCopies(translate, "白话文：我们喜欢学习");

        // Collecting is checked twice: on the server's collect page and in the local history flag.
        // Clicking again undoes both.
        translate.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collectedTranslations().contains(id));
        assertTrue(history().get(0).isColl());
        translate.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collectedTranslations().contains(id));
        assertFalse(history().get(0).isColl());

        assertSwaps(translate, main, "白话文：我们喜欢学习", "古   文：吾辈好学");
        assertShortcuts(translate);
    }

    @Test
    public void voiceTranslatesWhatIsHeardAndTheResultScreenWorks() throws Exception {
        grant();
        // The heard text is supplied as a system property before launch. It is cleared in finally
        // so it cannot leak into other tests, such as the silence test, which needs nothing heard.
        System.setProperty("gwfyq.microphone", "我们喜欢学习");
        try {
            MainActivity main = launch();
            home(main).findViewById(R.id.tab_2).performClick();
            SoundActivity sound = next(main, SoundActivity.class);
            // The recognised text is read from the private field by reflection, and the test waits
            // until it holds the translated result.
            waitFor(() -> "吾辈好学".equals(ReflectionHelpers.getField(sound, "contentVoice")));
            sound.findViewById(R.id.tv_audio_complete).performClick();
            AudioTranslateActivity audio = next(sound, AudioTranslateActivity.class);
            assertEquals(List.of("古   文", "白话文", "古   文：吾辈好学", "白话文：我们喜欢学习"),
                    labels(audio, R.id.tv_1, R.id.tv_2, R.id.tv_original, R.id.tv_translate));
            assertCopies(audio, "白话文：我们喜欢学习");
            assertSwaps(audio, main, "白话文：我们喜欢学习", "古   文：吾辈好学");
            assertShortcuts(audio);
        } finally {
            System.clearProperty("gwfyq.microphone");
        }
    }

    @Test
    public void photoFromTheHomeTileIsRecognisedTranslatedSwappedAndRetaken() throws Exception {
        grant();
        MainActivity main = launch();
        home(main).findViewById(R.id.tab_1).performClick();
        // The first shot is answered in place, with ended false; the retake later uses the
        // recreate path.
        camera(main, "吾知之", false);
        PhotoTranslationActivity photo = open(started(PhotoTranslationActivity.class), PhotoTranslationActivity.class);
        waitFor(() -> text(photo, R.id.iv_pay).length() > 0);
        assertEquals("我知道的", text(photo, R.id.iv_pay));

        photo.findViewById(R.id.iv_convert).performClick();
        assertEquals("吾知之", text(photo, R.id.iv_pay));
        // Idling the main looper for 600 ms lets delayed tasks posted by the swap run before the
        // static direction flag and Home's labels are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(MyApplication.startAnimal);
        // Animal3Event: Home shows the new direction
        assertEquals(List.of("白话文", "古   文"), labels(home(main), R.id.tv_1, R.id.tv_2));

        // RetakeEvent: the camera opens again
        photo.findViewById(R.id.tv_retake).performClick();
        // Retake finishes the photo screen and asks the launcher to open the camera again, so that
        // next request is answered from main.
        assertTrue(photo.isFinishing());
        camera(main, "吾知之", true);
        assertNotNull(started(PhotoTranslationActivity.class));
    }

    @Test
    public void galleryImageTextIsShownAndCopied() throws Exception {
        grant();
        MainActivity main = launch();
        home(main).findViewById(R.id.tab_3).performClick();
        TxtTranslationActivity txt = next(main, TxtTranslationActivity.class);
        pick(txt, image("学而时习之"));
        DocumentResultsActivity result = open(started(DocumentResultsActivity.class), DocumentResultsActivity.class);
        assertEquals("学而时习之", text(result, R.id.tv_translate));
        assertCopies(result, "学而时习之");
    }

    @Test
    public void anImageWithoutTextSaysTheConversionFailed() throws Exception {
        grant();
        MainActivity main = launch();
        home(main).findViewById(R.id.tab_3).performClick();
        TxtTranslationActivity txt = next(main, TxtTranslationActivity.class);
        pick(txt, image(""));
        // A blank image yields no text, so the screen closes itself with the failure toast instead
        // of opening a result screen.
        waitFor(txt::isFinishing);
        assertEquals("转换失败，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchHistoryKeepsElevenNewestFirstWithoutDuplicates() {
        // Eleven entries old1 to old11 are seeded, matching the cap. Each takes the id "old"+i and
        // the texts 原i and 译i.
        List<historyBean> old = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            old.add(new historyBean("old" + i, "原" + i, "译" + i, false));
        }
        SharedPrefUtil.saveHistory("history", GsonUtils.toJson(old));
        MainActivity main = launch();
        home(main).findViewById(R.id.txt_translate_layout).performClick();
        SearchActivity search = next(main, SearchActivity.class);

        // the same translation again moves its entry to the front, under its id
        type(search, "译5", "译5");
        search.findViewById(R.id.content_layout).performClick();
        // Trace: the list starts as old1..old11. Reopening the entry whose translation is 译5 moves
        // old5 to the front, giving old5, old1, old2, …, and the size stays 11.
        assertEquals(List.of("old5", "old1", "old2"), ids(history()).subList(0, 3));
        assertEquals(11, history().size());

        // a new one is kept on the server and opened; the last entry goes
        type(search, "我们", "吾辈");
        search.findViewById(R.id.content_layout).performClick();
        String id = started(TranslateActivity.class).getStringExtra("id");
        assertTrue(id.matches("\\d+"));
        List<String> ids = ids(history());
        assertEquals(11, ids.size());
        // Trace: the new id goes in front of old5, old1, …, old10. With the size held at 11, the
        // oldest, old11, is dropped.
        assertEquals(List.of(id, "old5", "old1"), ids.subList(0, 3));
        assertFalse(ids.contains("old11"));
        assertEquals("吾辈", history().get(0).getTranslate());
    }

    @Test
    public void searchDirectionFollowsStartAnimalAndTheSwap() {
        MainActivity main = launch();
        home(main).findViewById(R.id.txt_translate_layout).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // The search screen starts in its default direction, with labels that differ from Home's
        // padded ones.
        assertEquals(List.of("文言文", "白话文"), labels(search, R.id.tv_1, R.id.tv_2));
        type(search, "我们", "吾辈");

        search.findViewById(R.id.iv_convert).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(MyApplication.startAnimal);
        // AnimalEvent: Home shows the new direction
        assertEquals(List.of("白话文", "古   文"), labels(home(main), R.id.tv_1, R.id.tv_2));
        type(search, "吾辈", "我们");
        search.findViewById(R.id.content_layout).performClick();
        // After the swap, the translated text runs in the reverse direction, and the stored entry
        // records the direction flag.
        assertEquals("我们", started(TranslateActivity.class).getStringExtra("translate"));
        assertTrue(history().get(0).isStartAnimal());
    }

    @Test
    public void silenceOpensTheFailScreenWhichRestartsTheVoice() {
        grant();
        MainActivity main = launch();
        home(main).findViewById(R.id.tab_2).performClick();
        SoundActivity sound = next(main, SoundActivity.class);
        // Idling without a microphone property lets recognition finish with nothing heard, so
        // completing opens the fail screen.
        shadowOf(Looper.getMainLooper()).idle();
        sound.findViewById(R.id.tv_audio_complete).performClick();
        FailActivity fail = next(sound, FailActivity.class);
        fail.findViewById(R.id.iv_restart).performClick();
        assertTrue(fail.isFinishing());
        // Restart finishes the fail screen and starts the voice screen again.
        next(fail, SoundActivity.class);
    }

    // ------------------------------------------------------------------ shared steps

    /** Copy puts the lower text on the clipboard and says so. */
    private static void assertCopies(Activity a, String lower) {
        a.findViewById(R.id.iv_copy).performClick();
        // The clipboard's first item of the primary clip must hold exactly the lower text.
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lower, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** The swap changes the direction, the two texts and Home's labels (Animal3Event). */
    private static void assertSwaps(Activity a, MainActivity main, String upper, String lower) {
        a.findViewById(R.id.iv_convert).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The swap sets the static MyApplication.startAnimal flag, which the other screens read.
        // The direction stays swapped for the rest of the test.
        assertTrue(MyApplication.startAnimal);
        assertEquals(List.of(upper, lower), labels(a, R.id.tv_original, R.id.tv_translate));
        assertEquals(List.of("白话文", "古   文"), labels(home(main), R.id.tv_1, R.id.tv_2));
    }

    /** Camera (through the FileProvider, its photo opens PhotoTranslationActivity), voice, search. */
    private static void assertShortcuts(Activity a) throws Exception {
        // Each shortcut starts its screen; the camera one goes through the recreate path. After
        // the last shortcut the result screen must be finishing.
        a.findViewById(R.id.iv_photograph).performClick();
        camera(a, "吾知之", true);
        assertNotNull(started(PhotoTranslationActivity.class));
        a.findViewById(R.id.iv_voice).performClick();
        assertNotNull(started(SoundActivity.class));
        a.findViewById(R.id.iv_search).performClick();
        assertNotNull(started(SearchActivity.class));
        assertTrue(a.isFinishing());
    }

    /** Types into the search box and waits for the shown translation. */
    private static void type(SearchActivity search, String text, String translation) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // Polls until tv_content shows the expected translation, so later clicks act on a finished
        // result.
        waitFor(() -> translation.equals(text(search, R.id.tv_content)));
    }

    /**
     * The host's camera: writes a photo of the text to the file the request's address names, and answers;
     * with ended, the system has ended the app meanwhile, and the opener, recreated from its saved state, gets the answer.
     */
    private static void camera(Activity opener, String text, boolean ended) throws Exception {
        // Takes the app's pending camera request and checks it is an image-capture intent with an
        // output URI under the app's provider authority and its "pictures" root.
        ShadowActivity.IntentForResult shot = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dallevex.gwfyq.fileProvider", out.getAuthority());
        assertEquals("pictures", out.getPathSegments().get(0));
        // The PNG is written to external storage under Pictures/ with the URI's last segment as
        // its name, which is where the app reads the captured photo back.
        Files.copy(image(text).toPath(), new File(Environment.getExternalStorageDirectory(),
                "Pictures/" + out.getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (!ended) {
            shadowOf(opener).receiveResult(shot.intent, Activity.RESULT_OK, null);
            return;
        }
        Bundle state = new Bundle();
        // onSaveInstanceState is protected, so it is called by reflection to fill the bundle the
        // recreated activity gets.
        ReflectionHelpers.callInstanceMethod(Activity.class, opener, "onSaveInstanceState",
                ReflectionHelpers.ClassParameter.from(Bundle.class, state));
        // Clearing the static path models the process being killed: the recreated activity can
        // only find the photo through its saved state.
        ReflectionHelpers.setStaticField(opener.getClass(), "fileImagePath", null);
        Activity recreated = Robolectric.buildActivity(opener.getClass(), opener.getIntent()).setup(state).get();
        // The result goes straight to the new instance with the original request code and null
        // data, as a camera that wrote to EXTRA_OUTPUT returns no data intent.
        ReflectionHelpers.callInstanceMethod(Activity.class, recreated, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, shot.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
    }

    /** The host's gallery: answers the stand-in picker with the image. */
    private static void pick(TxtTranslationActivity txt, File image) {
        // btn_1 starts the gallery library's MediaActivity, which is built from that intent and in
        // turn starts the system picker for a result.
        txt.findViewById(R.id.btn_1).performClick();
        ActivityController<MediaActivity> gallery =
                Robolectric.buildActivity(MediaActivity.class, started(MediaActivity.class)).setup();
        ShadowActivity.IntentForResult pickRequest = shadowOf(gallery.get()).getNextStartedActivityForResult();
        // The picker's answer is a file URI for the generated image.
        shadowOf(gallery.get()).receiveResult(pickRequest.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(gallery.get()::isFinishing);
        // The gallery is taken down through its lifecycle, then the main looper is idled so the
        // results it posted reach TxtTranslationActivity.
        gallery.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG of the text in WenQuanYi Micro Hei, black on white (blank for ""). */
    private static File image(String text) throws Exception {
        // Headless mode is set so AWT can draw without a display.
        System.setProperty("java.awt.headless", "true");
        // Width is 60 px per character plus an 80 px margin: "学而时习之" gives 380×140, and "" gives a
        // blank 80×140.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(
                60 * text.length() + 80, 140, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font("WenQuanYi Micro Hei", java.awt.Font.PLAIN, 56));
        // Text is drawn at x 40 with its baseline at y 90, in the 56 pt font, within the 140 px
        // height.
        g.drawString(text, 40, 90);
        g.dispose();
        File file = File.createTempFile("text", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(img, "png", file);
        return file;
    }

    /** The next started activity of the given class (older starts of other screens are passed over). */
    private static Intent started(Class<?> type) {
        // A one-element array lets the lambda hand the matched intent back, since a lambda cannot
        // assign a local variable. Each poll takes one intent off the application's started queue,
        // so intents of other classes are consumed.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && intent[0].getComponent() != null && intent[0].getComponent().getClassName().equals(type.getName()));
        return intent[0];
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() runs create, start, resume and visible, so the returned activity has its views
        // bound.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View home(MainActivity main) {
        // Home is a fragment of MainActivity, so its root view is found by type among the attached
        // fragments. An AssertionError fails the test if it is absent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> labels(Activity a, int... ids) {
        // Uses the window's decor view so the ids are looked up across the whole window.
        return labels(a.getWindow().getDecorView(), ids);
    }

    private static List<String> labels(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) root.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<historyBean> history() {
        String json = SharedPrefUtil.getHistory("history");
        // An absent or empty preference counts as an empty history, so tests can call size() and
        // isEmpty() without a null check.
        return json == null || json.isEmpty() ? new ArrayList<>() : GsonUtils.fromJsonList(json, historyBean.class);
    }

    private static List<String> ids(List<historyBean> history) {
        List<String> ids = new ArrayList<>();
        for (historyBean h : history) {
            ids.add(h.getId());
        }
        return ids;
    }

    /** The ids of the translations collected on the server (its collect page of type 1). */
    private static List<String> collectedTranslations() throws Exception {
        // POST to the collect page of type 1, with one page of up to 1000 rows, so every collected
        // translation comes back in one call.
        URL url = new URL(server.baseUrl() + "/appManage/guwen/getCollectPage?type=1&pageNum=1&pageSize=1000");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            List<String> ids = new ArrayList<>();
            for (JsonElement row : JsonParser.parseString(out.toString(StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
                // Each row's id is read from data.list[].translate.translateId. A row without
                // those fields throws and fails the test.
                ids.add(row.getAsJsonObject().getAsJsonObject("translate").get("translateId").getAsString());
            }
            return ids;
        }
    }

    /** Grants the permissions; FileProvider's cached roots go, as each test has its own storage. */
    private static void grant() {
        // The static cache in FileProvider maps each authority to its resolved roots, so clearing
        // it makes the next URI resolve against this test's storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}
