/*
 * Shows a paged study list of famous sentences, poems or authors, chosen by the "study" argument,
 * with a dynasty filter used for authors. init maps that argument to a numeric type and a list
 * adapter. It then loads the dynasty options for that type, wires the paging and filter controls,
 * and fetches page 1. Every fetch goes through getSearchData, which appends each returned page to
 * the shared dataList and hands it to the active adapter. Picking a dynasty from the side list or
 * the popup, or receiving a CollectEvent, clears dataList, resets pageNum to 1 and allLoaded to
 * false, then fetches again.
 */
package com.dallevex.gwfyq.ui.fragment.Attachment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.adapter.AuthorListAdapter;
import com.dallevex.gwfyq.adapter.ProseListAdapter;
import com.dallevex.gwfyq.adapter.RightDynastyListAdapter;
import com.dallevex.gwfyq.adapter.SentenceListAdapter;
import com.dallevex.gwfyq.bean.ChaoDaisBean;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.FragmentStudyAttachmentBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.popup.DynastyPopup;
import com.ralvidex.basemodule.BaseViewBindingFragment;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyAttachmentFragment extends BaseViewBindingFragment<FragmentStudyAttachmentBinding> {
    //要学习的类型
    private String studyType = "";
    /**
     * Adapter for the dynasty option list; a click on an option restarts the search with that
     * dynasty.
     */
    private RightDynastyListAdapter adapter;
    private AuthorListAdapter authorListAdapter;
    private SentenceListAdapter sentenceListAdapter;
    private ProseListAdapter proseListAdapter;
    /**
     * Dynasty filter sent with each page request; it is empty for sentences and poems, starts as
     * 元代 for authors, and is replaced whenever a dynasty is picked.
     */
    private String mDynasty;
    /**
     * Page number of the latest request, starting at 1; loadNextPage raises it before fetching and
     * a failed fetch lowers it again.
     */
    private int pageNum = 1;
    /**
     * Set once a fetch returns an empty page; loadMore then stops requesting pages until a reset
     * clears it.
     */
    private boolean allLoaded = false;
    /**
     * All items loaded so far for the current filter, in page order; the same list instance is
     * passed to the active adapter after every page.
     */
    private List<InfoPageBean.ListDTO> dataList = new ArrayList<>();
    /**
     * Category code sent to the server: 2 for sentences, 3 for poems, 4 for authors; it stays 0 if
     * the argument matches none of the three cases.
     */
    private int type = 0;
    /**
     * Dynasty options built from the server response, with the first one flagged as selected.
     */
    private List<ChaoDaisBean> list = new ArrayList<>();
    /**
     * Copy of the first dynasty option; it stays null if the option list comes back empty.
     */
    private ChaoDaisBean mData;

    @Override
    public void init(View view) {
        // The guard keeps a second init on the same instance from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        studyType = getArguments().getString("study").trim();
        //左侧recyclerView
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.studyView.setLayoutManager(mLayoutManager);

        // Only one of the three adapters is created here, and getSearchData picks it with the same
        // studyType switch. An unmatched value leaves type at 0 and sets no adapter, so fetched
        // items are kept but never shown.
        switch (studyType) {
            case "名句":
                type = 2;//2是名句
                mDynasty = "";
                sentenceListAdapter = new SentenceListAdapter(mActivity);
                binding.studyView.setAdapter(sentenceListAdapter);
                binding.dynastyLayout.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                break;
            case "诗文":
                type = 3;//3是诗文
                mDynasty = "";
                proseListAdapter = new ProseListAdapter(mActivity);
                binding.studyView.setAdapter(proseListAdapter);
                binding.dynastyLayout.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                break;
            case "作者":
                type = 4;//4是作者
                // Authors start filtered to 元代 and show the dynasty selector instead of the
                // right-side layout.
                mDynasty = "元代";
                authorListAdapter = new AuthorListAdapter(mActivity);
                binding.studyView.setAdapter(authorListAdapter);
                binding.dynastyLayout.setVisibility(View.VISIBLE);
                binding.rightLayout.setVisibility(View.GONE);
                break;
        }
        ///////////////////////////////////////右侧朝代筛选//////////////////////////////////
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.dynastyView.setLayoutManager(layoutManager);
        adapter = new RightDynastyListAdapter();
        binding.dynastyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RightDynastyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChaoDaisBean data, int position) {
                // Resetting dataList, pageNum and allLoaded before the fetch makes the new
                // dynasty's results replace the old ones instead of being appended to them.
                mDynasty = data.getName();
                dataList.clear();
                pageNum = 1;
                allLoaded = false;
                getSearchData();
            }
        });
        // This runs after the switch because type must already hold the category code for this
        // request.
        MyHttpRetrofit.getChaoDaiList(type, new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> response) {
                // Example: a response of [A, B, C] gives A as selected and B and C as unselected;
                // the options are appended to list, which is not cleared first.
                for (int i = 0; i < response.size(); i++) {
                    if (i == 0) {
                        list.add(new ChaoDaisBean(response.get(i), true));
                        mData = new ChaoDaisBean(response.get(i), true);
                    } else {
                        list.add(new ChaoDaisBean(response.get(i), false));
                    }
                }
                adapter.setList(list);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {

            }
        });
        ///////////////////////////////////////右侧朝代筛选结束//////////////////////////////////
        ///////////////////////////////////////加载更多//////////////////////////////////
        binding.personalDynamicPullRefresh.setCanRefresh(false);//设置是否可以下拉刷新
        // Only load-more is used, since pull-down refresh is turned off on the line above.
        binding.personalDynamicPullRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
            }

            // After the user scrolls to the end, this waits 1000 ms on the main thread, then
            // either reports that everything is loaded or fetches the next page.
            @Override
            public void loadMore() {
                //延迟后加载下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // allLoaded means an empty page has already come back, so no more pages
                        // are requested. Both finish calls stop the loading indicator.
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

        ///////////////////////////////////////加载更多//////////////////////////////////
        /////////////////////选择朝代/////////////////////
        binding.dynastyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup reports the picked dynasty through transformation, which updates the
                // label and restarts paging from page 1, the same way the side list does.
                new DynastyPopup(mContext) {
                    @Override
                    public void transformation(ChaoDaisBean dynasty, int position) {
                        binding.tvDynasty.setText(dynasty.getName());
                        mDynasty = dynasty.getName();
                        dataList.clear();
                        pageNum = 1;
                        allLoaded = false;
                        getSearchData();
                    }
                }.showPopupWindow();
            }
        });
        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Initial fetch of page 1, using the dynasty set in the switch above.
        getSearchData();

    }

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // This stops any refresh indicator; the load-more indicator is stopped by getSearchData's
        // callbacks.
        binding.personalDynamicPullRefresh.finishRefresh();
        // Example: after page 2 succeeds, this requests page 3. If that request fails, pageNum
        // drops back to 2, so the next load-more asks for page 3 again.
        pageNum++;
        getSearchData();
    }

    private void getSearchData() {
        // Requests pages of 30 items for the current type, dynasty and page number. A failure
        // finishes the loading indicator and steps pageNum back, so that page is asked for again.
        MyHttpRetrofit.getInfoPageChaodai(type, mDynasty, pageNum, 30, new BaseObserver<InfoPageBean>() {
            @Override
            public void onSuccess(InfoPageBean response) {
                // Both branches append the page to the end of dataList; the first page goes in
                // with a single addAll.
                if (dataList.size() == 0) {
                    dataList.addAll(response.getList());
                } else {
                    for (int i = 0; i < response.getList().size(); i++) {
                        dataList.add(response.getList().get(i));
                    }
                }

                //种类：2 名句、3 诗文、4 作者
                switch (studyType) {
                    case "名句":
                        type = 2;
                        // setList receives the whole accumulated list, not just the new page.
                        sentenceListAdapter.setList(dataList);
                        break;
                    case "诗文":
                        type = 3;
                        proseListAdapter.setList(dataList);
                        break;
                    case "作者":
                        type = 4;
                        authorListAdapter.setList(dataList);
                        break;
                }
                binding.personalDynamicPullRefresh.finishLoadMore();
                // An empty page marks the end. For example, if pages 1 and 2 return 30 items each
                // and page 3 returns none, dataList holds 60 items and the next load-more only
                // shows the finished toast.
                if (response.getList().size() == 0) {
                    allLoaded = true;
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                binding.personalDynamicPullRefresh.finishLoadMore();
                pageNum--;
            }
        });
    }

    //收到收藏事件后，刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        // This runs on the main thread. It drops the loaded items and refetches from page 1 with
        // the current type and dynasty, so the list reflects the new collect state.
        dataList.clear();
        pageNum = 1;
        allLoaded = false;
        getSearchData();
    }
}
