/*
 * Plays one recitation's audio with a MediaPlayer while showing its text, and lets the user move
 * through a paged playlist fetched from the server. init reads the starting item from the Intent
 * and wires the player's prepared, completion and error listeners; initView wires the controls;
 * initData starts playback and the first page load. play resets the player and prepares it
 * asynchronously. onPrepared starts playback when the playing flag is set and restarts
 * progressTask, which moves the seek bar every 500 ms. playIndex moves all current-item state to a
 * list row: position, infoId, audioUrl and collect state.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.adapter.AudioListAdapter;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ActivityRecitationDetailsBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Player of one recitation: its text, play and pause, the seek bar, previous and next through the
 * playlist (the type 5 pages), loop and random modes, the playlist panel and collect (type 5).
 */
public class RecitationDetailsActivity extends BaseViewBindingActivity<ActivityRecitationDetailsBinding> {

    /**
     * One player serves the whole screen: play reuses it through reset, and onDestroy releases it.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * A main-thread handler that runs progressTask; onDestroy clears everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioListAdapter adapter;
    private final List<InfoPageBean.ListDTO> dataList = new ArrayList<>();
    private int pageNum = 0;        // pages loaded so far
    /**
     * True while a page request is in flight. getListData returns early while it is set, so the
     * same page is not requested twice.
     */
    private boolean loading;
    private boolean allLoaded;     // an empty page came back: nothing more to load

    private String infoId;
    private String audioUrl;
    /**
     * Empty until a collect id is known. locate fills it from the list only while it is still
     * empty.
     */
    private String collectId = "";
    private boolean isCollect;
    /**
     * Index of the playing item in dataList, or -1 while it is not found there. Once its row is
     * deleted from the playlist, the index of the row before it (-1 for none), so that next plays
     * the row that followed. startPosition is the caller's index; it is used when the row there
     * has the same infoId.
     */
    private int position = -1;
    private int startPosition;
    // Collect changes made here, by infoId: the collectId, or null when removed.
    private final Map<String, String> collectChanges = new HashMap<>();

    /**
     * prepared means the current source has finished preparing, so start, seekTo and
     * getCurrentPosition may be used. playing is both what the UI shows and whether onPrepared
     * should start. isSeeking is set while the user drags the bar, so progressTask leaves the bar
     * alone.
     */
    private boolean prepared, playing, isSeeking, isLoop, isRandom;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop. play clears prepared when it resets the player, and the next
            // onPrepared posts the task again.
            if (!prepared) {
                return;
            }
            if (!isSeeking) {
                binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                binding.tvStart.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }
            // Reposts itself, so a single post keeps the bar moving every half second until
            // prepared goes false or the callbacks are removed.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * The extras key for isCollect is spelled isccollect, and init reads the same spelling, so the
     * two must change together.
     */
    public static void start(Context context, String infoId, String author, String title, String chaodai,
                             String subtitle, String audioUrl, int position, boolean isCollect) {
        Intent starter = new Intent(context, RecitationDetailsActivity.class);
        starter.putExtra("infoId", infoId);
        starter.putExtra("author", author);
        starter.putExtra("title", title);
        starter.putExtra("chaodai", chaodai);
        starter.putExtra("subtitle", subtitle);
        starter.putExtra("audioUrl", audioUrl);
        starter.putExtra("position", position);
        starter.putExtra("isccollect", isCollect);
        context.startActivity(starter);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        infoId = intent.getStringExtra("infoId");
        audioUrl = intent.getStringExtra("audioUrl");
        // -1 when the caller gives no index; locate then searches by infoId alone.
        startPosition = intent.getIntExtra("position", -1);
        isCollect = intent.getBooleanExtra("isccollect", false);
        showWork(intent.getStringExtra("title"), intent.getStringExtra("author"),
                intent.getStringExtra("chaodai"), intent.getStringExtra("subtitle"));

        adapter = new AudioListAdapter(this);
        binding.audioListView.setLayoutManager(new LinearLayoutManager(this));
        binding.audioListView.setAdapter(adapter);
        binding.recitationListLayout.setVisibility(View.GONE);
        // The count starts at zero. It is rewritten after each page load and after each row
        // deletion.
        binding.tvListNumber.setText("播放列表(0)");
        // Only pulling up to load more is used: refresh is disabled and its callback does nothing.
        binding.personalDynamicPullRefresh.setCanRefresh(false);
        binding.personalDynamicPullRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
            }

            @Override
            public void loadMore() {
                // Once an empty page has come back, further pulls only show a toast and end the
                // load-more state.
                if (allLoaded) {
                    ToastUtil.showToast("数据全部加载完毕");
                    binding.personalDynamicPullRefresh.finishLoadMore();
                } else {
                    getListData();
                }
            }
        });

        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            binding.seekbar.setMax(mp.getDuration());
            binding.tvEnd.setText(formatTime(mp.getDuration()));
            // Preparing is asynchronous and the user may have pressed pause meanwhile, so the
            // playing flag decides whether playback starts.
            if (playing) {
                mp.start();
            }
            // Removing first keeps a single progress loop, even when prepared fires for a new
            // source while the old loop is still queued.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Random may pick the same row again, and with a list of one it always does. Loop mode
            // never gets here, because a looping MediaPlayer does not report completion.
            if (isRandom && !dataList.isEmpty()) {
                playIndex(new Random().nextInt(dataList.size()));
            } else if (position >= 0 && position < dataList.size() - 1) {
                playIndex(position + 1);
            } else {
                showPlaying(false);
            }
        });
        // Handled here, so no completion follows; reset lets the play button prepare it again.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            mp.reset();
            showPlaying(false);
            return true;
        });
    }

    @Override
    protected void initView() {
        binding.play.setOnClickListener(v -> {
            // After a pause the player resumes in place. Before preparing has finished, or after
            // an error reset, the button prepares audioUrl again from the start.
            if (prepared) {
                mediaPlayer.start();
                showPlaying(true);
            } else {
                play(audioUrl);
            }
        });
        binding.pause.setOnClickListener(v -> {
            // isPlaying is only asked once prepared. Pressing pause during preparing still clears
            // playing, so onPrepared will not start the audio.
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            showPlaying(false);
        });
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, because progress set by progressTask arrives with fromUser
                // false. Progress is in milliseconds, since the max is the duration.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                    binding.tvStart.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
            }
        });
        binding.ivPrevious.setOnClickListener(v -> {
            // With the playing row deleted, position is already the row before it.
            int previous = position >= 0 && !TextUtils.equals(dataList.get(position).getInfoId(), infoId)
                    ? position : position - 1;
            // Example: with the playing row still at index 3, previous is 2. If that row was
            // deleted, position is already 2 and previous is also 2.
            if (previous < 0) {
                ToastUtil.showToast("前面没有了");
            } else {
                playIndex(previous);
            }
        });
        binding.ivNext.setOnClickListener(v -> {
            // Random ignores list order and may repeat the current row.
            if (isRandom && !dataList.isEmpty()) {
                playIndex(new Random().nextInt(dataList.size()));
            } else if (position >= dataList.size() - 1) {
                ToastUtil.showToast("后面没有了");
            } else {
                playIndex(position + 1);
            }
        });
        // Loop (the same item again) and random are exclusive; with neither the list plays on.
        binding.ivLoop.setOnClickListener(v -> setMode(!isLoop, false));
        binding.ivRandom.setOnClickListener(v -> setMode(false, !isRandom));
        // Toggles the playlist panel between visible and gone.
        binding.ivTabulation.setOnClickListener(v -> binding.recitationListLayout.setVisibility(
                binding.recitationListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The choice follows the current isCollect. The icon only changes after the server call
        // succeeds, in collected.
        binding.ivCollect.setOnClickListener(v -> {
            if (isCollect) {
                delCollect();
            } else {
                addCollect();
            }
        });
        // The delete icon removes the row from this playlist only.
        adapter.setOnItemClickListener((data, pos) -> {
            // The row is found by its data object, not by the adapter's pos.
            int index = dataList.indexOf(data);
            dataList.remove(index);
            // Deleting a row before the playing one shifts position down by one; for example,
            // playing 4 and deleting 2 gives 3. Deleting the playing row itself also decrements
            // it, which gives the row before it.
            if (index <= position) {
                position--;
            }
            adapter.setList(dataList);
            binding.tvListNumber.setText("播放列表(" + dataList.size() + ")");
        });
        // The index is looked up in dataList, so a tap plays the row where it stands after any
        // deletions.
        adapter.setOnItemDataClickListener((data, pos) -> playIndex(dataList.indexOf(data)));
        // Applies the starting mode, so the icon alpha and the player's looping flag match the
        // false flags.
        setMode(false, false);
        // Shows the collect state passed by the caller before any list data has arrived.
        showCollect();
    }

    @Override
    protected void initData() {
        // The item from the Intent starts playing at once, before the playlist that holds it has
        // loaded.
        play(audioUrl);
        getListData();
    }

    // Asks for the page after the last one loaded; a failed page is asked for again next time.
    private void getListData() {
        if (loading) {
            return;
        }
        loading = true;
        // Playlist pages are type 5 with 30 rows each. pageNum + 1 is the page after the last one
        // added, so the first request asks for page 1.
        MyHttpRetrofit.getInfoPage(5, pageNum + 1, 30, new BaseObserver<InfoPageBean>() {
            @Override
            public void onSuccess(InfoPageBean result) {
                loading = false;
                binding.personalDynamicPullRefresh.finishLoadMore();
                // An empty page ends paging. The toast is skipped when the very first page comes
                // back empty.
                if (result.getList().isEmpty()) {
                    allLoaded = true;
                    if (pageNum > 0) {
                        ToastUtil.showToast("数据全部加载完毕");
                    }
                    return;
                }
                // pageNum advances only on a page with rows, so a failure or an empty reply leaves
                // the next request at the same page.
                pageNum++;
                dataList.addAll(result.getList());
                adapter.setList(dataList);
                binding.tvListNumber.setText("播放列表(" + dataList.size() + ")");
                // Each new page is searched for the playing item until it is found.
                if (position < 0) {
                    locate();
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                loading = false;
                binding.personalDynamicPullRefresh.finishLoadMore();
            }
        });
    }

    // Finds the playing item in the playlist: at the caller's index when it matches, else by infoId.
    private void locate() {
        // The caller's index is used only when it is in range and the row there has the same
        // infoId. Otherwise a linear scan picks the first row with that infoId.
        int index = startPosition >= 0 && startPosition < dataList.size()
                && TextUtils.equals(dataList.get(startPosition).getInfoId(), infoId) ? startPosition : -1;
        for (int i = 0; index < 0 && i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).getInfoId(), infoId)) {
                index = i;
            }
        }
        if (index >= 0) {
            position = index;
            // List data fills the collect state only when nothing newer is known: there is no
            // collectId yet and no change has been made on this screen.
            if (TextUtils.isEmpty(collectId) && !collectChanges.containsKey(infoId)) {
                collectId = dataList.get(index).getCollectId();
                isCollect = dataList.get(index).isIsccollect();
                showCollect();
            }
        }
    }

    private void playIndex(int index) {
        InfoPageBean.ListDTO item = dataList.get(index);
        // position, infoId and audioUrl all move to the new row before play, so the buttons and
        // the collect calls act on that row.
        position = index;
        infoId = item.getInfoId();
        // A collect or uncollect done here earlier takes precedence over the row's values, which
        // were loaded before the change.
        if (collectChanges.containsKey(infoId)) {
            collectId = collectChanges.get(infoId);
            isCollect = collectId != null;
        } else {
            collectId = item.getCollectId();
            isCollect = item.isIsccollect();
        }
        showCollect();
        showWork(item.getTitle(), item.getAuthor(), item.getChaodai(), item.getSubtitle());
        List<String> audio = item.getResourceIn().getAudio();
        // Only the first audio url of the row is played; a row with none is given an empty url.
        audioUrl = audio.isEmpty() ? "" : audio.get(0);
        play(audioUrl);
    }

    private void play(String url) {
        // Clearing prepared first stops progressTask and makes the play button prepare again until
        // the new onPrepared arrives.
        prepared = false;
        handler.removeCallbacks(progressTask);
        binding.seekbar.setProgress(0);
        binding.tvStart.setText(formatTime(0));
        binding.tvEnd.setText(formatTime(0));
        // Records the wish to play, so onPrepared starts the audio unless pause is pressed
        // meanwhile.
        showPlaying(true);
        try {
            // reset() allows a new data source from any state; onPrepared starts playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(url));
            // reset clears looping, so the current loop mode is applied again for the new source.
            mediaPlayer.setLooping(isLoop);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            showPlaying(false);
            ToastUtil.showToast("音频加载失败");
        }
    }

    private void showWork(String title, String author, String chaodai, String subtitle) {
        binding.tvTitle.setText(title);
        // The dynasty goes in brackets before the author. Html.fromHtml renders the markup in
        // subtitle.
        binding.tvAuthor.setText("【" + chaodai + "】" + author);
        binding.tvContent.setText(Html.fromHtml(subtitle));
    }

    // The pause view shows while playing, the play view while paused.
    private void showPlaying(boolean playing) {
        this.playing = playing;
        binding.play.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.pause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    private void setMode(boolean loop, boolean random) {
        isLoop = loop;
        isRandom = random;
        mediaPlayer.setLooping(loop);
        // The icon of an active mode is fully opaque; an inactive one is drawn at 40%.
        binding.ivLoop.setAlpha(loop ? 1f : 0.4f);
        binding.ivRandom.setAlpha(random ? 1f : 0.4f);
        // The label names loop mode only, so random playback and plain list playback both show the
        // list label.
        binding.tvLoop.setText(loop ? "单曲循环" : "列表循环");
    }

    private void showCollect() {
        binding.ivCollect.setImageResource(isCollect ? R.mipmap.collect_yes_icon : R.mipmap.collect_no_icon);
    }

    private void addCollect() {
        // The infoId is captured now, so a reply that arrives after switching items is recorded
        // for the item that was collected.
        String id = infoId;
        MyHttpRetrofit.addCollect(id, 5, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.showToast("收藏成功");
                // The server result, as text, becomes the new collectId. A null result records an
                // empty string, which still counts as collected.
                collected(id, result == null ? "" : String.valueOf(result));
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    private void delCollect() {
        String id = infoId;
        // Deletes by collectId, the server id of the collect record, not by infoId.
        MyHttpRetrofit.delCollect(collectId, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.showToast("取消收藏");
                collected(id, null);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    // Records the change for infoId id (collectId, or null when removed); the icon follows when it is still playing.
    private void collected(String id, String newCollectId) {
        collectChanges.put(id, newCollectId);
        // The icon and the current state change only while that item is still the one playing.
        if (TextUtils.equals(id, infoId)) {
            isCollect = newCollectId != null;
            collectId = newCollectId == null ? "" : newCollectId;
            showCollect();
        }
        // Sticky, so screens created later still receive the notice that collections changed.
        EventBus.getDefault().postSticky(new CollectEvent());
    }

    private static String formatTime(int ms) {
        // Negative times clamp to zero, and 125000 ms gives 125 s, shown as 02:05. Minutes are not
        // wrapped into hours, so 3700 s shows as 61:40.
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // Removes progressTask before release, because the task calls the player and would
        // otherwise act on a released one.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Hands this layout's banner box to the base class.
        return binding.bannerBox;
    }
}
