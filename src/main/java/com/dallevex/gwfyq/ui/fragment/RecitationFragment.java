/*
 * Shows a paged list of recitation items fetched through MyHttpRetrofit.getInfoPage and plays the
 * first audio URL of a tapped item in one shared MediaPlayer, with a bar showing the title, cover
 * and progress. getSearchData appends each fetched page to dataList, which the adapter shows, and
 * loadMore keeps advancing pageNum until an empty page sets allLoaded. pos holds the index of the
 * playing item in dataList, or -1 when nothing plays, and the item, previous, next and bar
 * handlers all read and move it, marking only that item selected. A Timer polls the player once a
 * second for a percentage. Tapping the bar stops playback, puts the item at the front of a saved
 * history list and opens RecitationDetailsActivity.
 */
package com.dallevex.gwfyq.ui.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.adapter.RecitationListAdapter;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.FragmentRecitationBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.function.RecitationDetailsActivity;
import com.ralvidex.basemodule.BaseViewBindingFragment;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the list, player and paging state that the listeners registered in init share.
 */
public class RecitationFragment extends BaseViewBindingFragment<FragmentRecitationBinding> {

    /**
     * Page requested by getSearchData, starting at 1; loadNextPage raises it before fetching and
     * onFailure lowers it again.
     */
    private int pageNum = 1;
    private RecitationListAdapter adapter;

    /**
     * Set when a page comes back empty and never cleared afterwards.
     */
    private boolean allLoaded = false;
    /**
     * Every fetched page in request order; the adapter is handed this same list, and pos indexes
     * into it.
     */
    private List<InfoPageBean.ListDTO> dataList = new ArrayList<>();

    /**
     * One player reused for every item: initLongMediaPlayer resets it and loads a new source, and
     * onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Index in dataList of the playing item, or -1 when nothing plays; previous and next move it
     * by one.
     */
    private int pos = -1;
    /**
     * Polls playback progress; a new one is made for each newly tapped item.
     */
    private Timer timer;
    /**
     * When true, the progress task cancels its own Timer on its next tick. Stopping playback sets
     * it so the polling ends; a new play clears it.
     */
    private boolean progressStopped;
    /**
     * Working copy of the saved history, reloaded from SharedPrefUtil each time the bar is tapped.
     */
    private List<InfoPageBean.ListDTO> history = new ArrayList<>();

    @Override
    public void init(View root) {
        //第一个参数是列数  第二个参数是方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.studyView.setLayoutManager(layoutManager);
        adapter = new RecitationListAdapter(mActivity);
        binding.studyView.setAdapter(adapter);

        // Pull-down refresh is disabled, leaving load-more as the only gesture, which is why
        // refresh() below is empty.
        binding.personalDynamicPullRefresh.setCanRefresh(false);
        binding.personalDynamicPullRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void loadMore() {
                // Runs after 1000 ms. Once an empty page has come back, allLoaded is true, so
                // later load-more gestures only show a toast and close the spinners.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (allLoaded) {
                            ToastUtil.showToast("数据全部加载完毕");
                            binding.personalDynamicPullRefresh.finishRefresh();
                            binding.personalDynamicPullRefresh.finishLoadMore();
                        } else {
                            loadNextPage();
                        }
                    }
                }, 1000);
            }
        });

        // First request uses pageNum 1.
        getSearchData();


        adapter.setOnItemClickListener(new RecitationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO item, int pos) {

                binding.audioLayout.setVisibility(View.VISIBLE);
                // Clears the flag on every item, so at most the one chosen below stays marked.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                // Tapping the row that is already playing acts as stop: the player stops, the bar
                // hides, the timer is told to end, and pos returns to -1.
                if (RecitationFragment.this.pos == pos) {
                    mediaPlayer.stop();
                    adapter.setList(dataList);
                    adapter.notifyItemChanged(pos);
                    binding.audioLayout.setVisibility(View.GONE);
                    progressStopped = true;
                    RecitationFragment.this.pos = -1;
                } else {
                    // A different row becomes the selected one and its first audio URL is loaded;
                    // playback itself begins in onPrepared.
                    InfoPageBean.ListDTO audioItem = dataList.get(pos);
                    audioItem.setSelect(true);
                    dataList.set(pos, audioItem);
                    adapter.setList(dataList);
                    adapter.notifyItemChanged(pos);

                    initLongMediaPlayer(item.getResourceIn().getAudio().get(0));
                    progressStopped = false;
                    // The previous item's timer stops, so one timer ticks at a time.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // The task runs at once and then every 1000 ms on the Timer's own background
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                int duration = mediaPlayer.getDuration();
                                if (!progressStopped) {
                                    // Ticks are skipped while duration or position is still 0, as
                                    // before the player is prepared. Both values are turned into
                                    // doubles so the ratio is not cut to 0 by integer division;
                                    // for example, 45000 ms into a 180000 ms track gives (45000 /
                                    // 180000) * 100 = 25.
                                    if (duration != 0 && mediaPlayer.getCurrentPosition() != 0) {
                                        double duration1 = duration;
                                        double currentPosition = mediaPlayer.getCurrentPosition();
                                        int progress = (int) ((currentPosition / duration1) * 100);
                                        binding.circularProgressView.setProgress(progress);
                                    }
                                } else {
                                    // The task cancels its own Timer here, so no more ticks
                                    // follow.
                                    timer.cancel();
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }, 0, 1000);
                    // Stored only after the player and timer are set up, so a later tap on this
                    // row matches the check above and stops playback.
                    RecitationFragment.this.pos = pos;
                    binding.audioLayout.setVisibility(View.VISIBLE);
                    binding.tvName.setText(item.getTitle());
                    // With no cover list or an empty one, the bundled default image is shown instead.
                    if (item.getResourceIn().getCoverImg() == null || item.getResourceIn().getCoverImg().isEmpty()) {
                        Glide.with(getContext()).load(R.mipmap.author_default_image)
                                .into(binding.ivKnowledge);
                    } else {
                        Glide.with(mActivity).load(item.getResourceIn().getCoverImg().get(0))
                                .into(binding.ivKnowledge);
                    }

                }
            }
        });

        binding.audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取当前播放的数据
                // The item is read here, and pos is cleared only after start() below, so start()
                // receives the index of this item.
                InfoPageBean.ListDTO audioItem = dataList.get(pos);

                mediaPlayer.stop();
                dataList.get(pos).setSelect(false);
                adapter.setList(dataList);
                adapter.notifyItemChanged(pos);
                binding.audioLayout.setVisibility(View.GONE);
                // The running progress task sees this on its next tick and cancels its Timer.
                progressStopped = true;

                // Saves the item at the front of the history before the details screen opens.
                getHistoryData(audioItem.getInfoId(), audioItem);

                // Hands the item's fields, its first audio URL, its list index and its collect
                // flag to the details screen.
                RecitationDetailsActivity.start(getContext(), audioItem.getInfoId(),
                        audioItem.getAuthor(), audioItem.getTitle(), audioItem.getChaodai(), audioItem.getSubtitle(),
                        audioItem.getResourceIn().getAudio().get(0), pos, audioItem.isIsccollect());
                pos = -1;
            }
        });

        binding.ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first item only a toast is shown and the current playback goes on.
                if (pos == 0) {
                    ToastUtil.showToast("前面没有了");
                } else {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setSelect(false);
                    }

                    // Steps back one item, marks it selected and loads its audio; no new Timer is
                    // made, so the existing one keeps reading the same shared player.
                    pos = pos - 1;
                    InfoPageBean.ListDTO audioItem = dataList.get(pos);
                    audioItem.setSelect(true);
                    dataList.set(pos, audioItem);
                    adapter.setList(dataList);
                    adapter.notifyItemChanged(pos);
                    binding.tvName.setText(audioItem.getTitle());
                    initLongMediaPlayer(dataList.get(pos).getResourceIn().getAudio().get(0));

                    if (dataList.get(pos).getResourceIn().getCoverImg() == null || dataList.get(pos).getResourceIn().getCoverImg().isEmpty()) {
                        Glide.with(getContext()).load(R.mipmap.author_default_image)
                                .into(binding.ivKnowledge);
                    } else {
                        Glide.with(mActivity).load(dataList.get(pos).getResourceIn().getCoverImg().get(0))
                                .into(binding.ivKnowledge);
                    }
                }
            }
        });

        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the last loaded item only a toast is shown; this does not request another
                // page.
                if (pos == dataList.size() - 1) {
                    ToastUtil.showToast("后面没有了");
                } else {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setSelect(false);
                    }
                    // Steps forward one item the same way previous steps back.
                    pos = pos + 1;
                    InfoPageBean.ListDTO audioItem = dataList.get(pos);
                    audioItem.setSelect(true);
                    dataList.set(pos, audioItem);
                    adapter.setList(dataList);
                    adapter.notifyItemChanged(pos);
                    binding.tvName.setText(audioItem.getTitle());
                    initLongMediaPlayer(dataList.get(pos).getResourceIn().getAudio().get(0));

                    if (dataList.get(pos).getResourceIn().getCoverImg() == null || dataList.get(pos).getResourceIn().getCoverImg().isEmpty()) {
                        Glide.with(getContext()).load(R.mipmap.author_default_image)
                                .into(binding.ivKnowledge);
                    } else {
                        Glide.with(mActivity).load(dataList.get(pos).getResourceIn().getCoverImg().get(0))
                                .into(binding.ivKnowledge);
                    }
                }
            }
        });
    }

    /**
     * Closes any refresh spinner, then requests the next page; getSearchData closes the load-more
     * spinner when the reply or error arrives.
     */
    private void loadNextPage() {
        binding.personalDynamicPullRefresh.finishRefresh();
        pageNum++;
        getSearchData();
    }

    private void getSearchData() {
        // Requests page pageNum; onSuccess or onFailure runs when the reply or error arrives.
        MyHttpRetrofit.getInfoPage(5, pageNum, 30, new BaseObserver<InfoPageBean>() {
            @Override
            public void onSuccess(InfoPageBean backBean) {

                // Both branches append the page to the end of dataList, so the list stays in page
                // order.
                if (dataList.size() == 0) {
                    dataList.addAll(backBean.getList());
                } else {
                    for (int i = 0; i < backBean.getList().size(); i++) {
                        dataList.add(backBean.getList().get(i));
                    }
                }
                // The adapter gets the whole list again after every page.
                adapter.setList(dataList);
                binding.personalDynamicPullRefresh.finishLoadMore();
                // An empty page marks the end of the data, after which loadMore no longer
                // requests.
                if (backBean.getList().size() == 0) {
                    allLoaded = true;
                }
            }

            // A failure finishes the load-more spinner and steps pageNum back, so the next
            // load-more asks for the same page again.
            @Override
            public void onFailure(int code, Throwable e) {
                binding.personalDynamicPullRefresh.finishLoadMore();
                pageNum--;
            }
        });
    }

    /**
     * Points the shared player at recordUrl and prepares it without blocking; the listener starts
     * playback once preparation finishes.
     */
    private void initLongMediaPlayer(String recordUrl) {
        try {
            // reset() returns the player to its idle state, which setDataSource needs after an
            // earlier source or a stop().
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mActivity, Uri.parse(recordUrl));
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the JSON list saved under the key RecitationHistory, or starts empty when nothing is
     * stored, then adds the new item.
     */
    private void getHistoryData(String infoId, InfoPageBean.ListDTO audioItem) {
        String listStr = SharedPrefUtil.getHistory("RecitationHistory");
        if (TextUtils.isEmpty(listStr)) {
            history = new ArrayList<InfoPageBean.ListDTO>();
        } else {
            history = GsonUtils.fromJsonList(listStr, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            // Entries with a null or empty infoId are dropped, so the equals call in addHistory
            // always has an infoId to compare.
            if (!TextUtils.isEmpty(history.get(i).getInfoId())) {
                list.add(history.get(i));
            }
        }

        // The filtered entries go back into the same history list that addHistory then edits.
        history.clear();
        history.addAll(list);

        addHistory(infoId, audioItem);
    }

    /**
     * Moves the item to the front and saves the list as JSON; an entry with the same infoId is
     * removed first so re-adding does not duplicate it. Example: history [A, B, C] with B added
     * gives [B, A, C], and with D added gives [D, A, B, C].
     */
    private void addHistory(String infoId, InfoPageBean.ListDTO audioItem) {
        boolean isNew = true;
        // Index of the matching entry, used only when isNew is false.
        int pos = 0;
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getInfoId().equals(infoId)) {
                pos = i;
                isNew = false;
                break;
            }
        }
        // Up to ten entries the list grows by one, so it can reach eleven; with more than ten, a
        // new item pushes out the last entry and the size stays the same.
        if (history.size() <= 10) {
            if (isNew) {
                history.add(0, audioItem);
                SharedPrefUtil.saveHistory("RecitationHistory", GsonUtils.toJson(history));
            } else {
                history.remove(pos);
                history.add(0, audioItem);
                SharedPrefUtil.saveHistory("RecitationHistory", GsonUtils.toJson(history));
            }

        } else {
            if (isNew) {
                //删除
                history.remove(history.size() - 1);
                history.add(0, audioItem);
                SharedPrefUtil.saveHistory("RecitationHistory", GsonUtils.toJson(history));
            } else {
                history.remove(pos);
                history.add(0, audioItem);
                SharedPrefUtil.saveHistory("RecitationHistory", GsonUtils.toJson(history));
            }
        }
    }

    /**
     * Stops and releases the shared player, then cancels any Timer still polling it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
