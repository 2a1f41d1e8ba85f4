/*
 * Shows a paged list of the user's saved items for one category, chosen by the "collection"
 * argument. getSearchData turns the category label into a type code and asks MyHttpRetrofit for
 * pages of 30. Each page is appended to dataList, and that list is handed to the adapter. A
 * delayed load-more either fetches the next page or, once an empty page has arrived, only shows a
 * toast. EventBus events switch the adapter into edit mode or out of it. Confirming a delete sends
 * the ticked collect ids, then reloads from page 1.
 */
package com.dallevex.gwfyq.ui.fragment.Attachment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.dallevex.gwfyq.Event.CancelEvent;
import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.Event.SelectEvent;
import com.dallevex.gwfyq.adapter.MyCollectionListAdapter;
import com.dallevex.gwfyq.bean.CollectPageBean;
import com.dallevex.gwfyq.databinding.FragmentCollectionAttachmentBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.function.AuthorDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.ProseDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.RecitationDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.SentencesDetailsActivity;
import com.dallevex.gwfyq.ui.activity.function.TranslateActivity;
import com.ralvidex.basemodule.BaseViewBindingFragment;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionAttachmentFragment extends BaseViewBindingFragment<FragmentCollectionAttachmentBinding> {

    /**
     * Trimmed category label from the arguments. An unmatched label leaves type at its previous
     * value, which starts as 1.
     */
    private String collection = "";
    private MyCollectionListAdapter adapter;
    private int type = 1;//类别
    /**
     * One-based page index. loadNextPage raises it before the request, onFailure lowers it again,
     * and a successful delete resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Set only when a page comes back with no items. Cleared again only after a successful delete.
     */
    private boolean allLoaded = false;
    /**
     * Items from every loaded page, in order. The adapter is given this same list each time, and
     * the ticks toggled in edit mode are stored on its elements.
     */
    private List<CollectPageBean.ListDTO> dataList = new ArrayList<>();//收藏列表

    @Override
    public void init(View view) {
        // The guard stops a second registration when init runs again, since EventBus throws on a
        // duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with a non-null "collection" string. Trimming lets a padded
        // label still match getSearchData's cases.
        collection = getArguments().getString("collection").trim();
        // One column with vertical orientation gives a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.collectionDataView.setLayoutManager(manager);
        adapter = new MyCollectionListAdapter(mActivity);
        binding.collectionDataView.setAdapter(adapter);
        adapter.setOnCheckClickListener(new MyCollectionListAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(CollectPageBean.ListDTO item, int position) {
                // The item is looked up in dataList by position rather than taken from the
                // callback argument. This relies on adapter positions matching dataList indices.
                CollectPageBean.ListDTO bean = dataList.get(position);
                // Toggles the selection flag on the stored item, so deleteSelected sees it. The
                // whole list is then handed back to the adapter to redraw.
                bean.setSelect(!bean.isSelect());
                dataList.set(position, bean);
                adapter.setList(dataList);
            }


        });
        adapter.setOnItemClickListener(new MyCollectionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CollectPageBean.ListDTO item, int position) {
                // These type codes are the same 1–5 that getSearchData sends to the server. Cases
                // 4 and 5 read the first cover image (none when the list is empty) or audio entry;
                // the audio list must hold at least one element.
                switch (item.getType()) {
                    case 1:
                        TranslateActivity.start(getContext(), item.getTranslate().getTranslateId(), 1, item.getTranslate().getOriginalText(),
                                item.getTranslate().getTranslateText(), true);
                        break;
                    case 2:
                        SentencesDetailsActivity.start(getContext(), item.getInfo().getInfoId(), item.getInfo().getChaodai(), item.getInfo().getAuthor(), item.getInfo().getTitle(), item.getInfo().isIsccollect(), item.getCollectId());
                        break;
                    case 3:
                        ProseDetailsActivity.start(getContext(), item.getInfo().getInfoId(), item.getInfo().getChaodai(), item.getInfo().getAuthor(), item.getInfo().getTitle(), item.getInfo().isIsccollect(), item.getCollectId());
                        break;
                    case 4:
                        AuthorDetailsActivity.start(getContext(), item.getInfo().getInfoId(), item.getInfo().getResourceIn().getCoverImg().size() == 0 ? null : item.getInfo().getResourceIn().getCoverImg().get(0),
                                item.getInfo().getAuthor(), item.getInfo().getSubtitle(), item.getInfo().isIsccollect(), item.getCollectId());
                        break;
                    case 5:
                        RecitationDetailsActivity.start(getContext(), item.getInfo().getInfoId(), item.getInfo().getAuthor(), item.getInfo().getTitle(), item.getInfo().getChaodai(),
                                item.getInfo().getSubtitle(), item.getInfo().getResourceIn().getAudio().get(0), position, item.getInfo().isIsccollect());
                        break;
                }
            }
        });

        // Pull-to-refresh is disabled and refresh() is empty, so only load-more triggers requests.
        binding.personalDynamicPullRefresh.setCanRefresh(false);
        binding.personalDynamicPullRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
            }

            @Override
            public void loadMore() {
                // The one-second delay gives the spinner time to show before allLoaded is checked.
                // The no-argument Handler posts to the looper of the thread that created it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // allLoaded is true once a page came back empty. From then on, further
                        // load-more attempts only show the toast and stop the spinner.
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


        getSearchData();
    }

    /**
     * finishRefresh is called before the page is bumped. From page 1, for example, this requests
     * page 2 with the same type.
     */
    private void loadNextPage() {
        binding.personalDynamicPullRefresh.finishRefresh();
        pageNum++;
        getSearchData();
    }

    /**
     * The type is worked out again from the label on every call, then the current pageNum is
     * requested with a page size of 30.
     */
    private void getSearchData() {
        switch (collection) {
            case "翻译":
                type = 1;
                break;
            case "名句":
                type = 2;
                break;
            case "诗文":
                type = 3;
                break;
            case "作者":
                type = 4;
                break;
            case "诗朗诵":
                type = 5;
                break;
        }
        MyHttpRetrofit.getCollectPage(type, pageNum, 30, new BaseObserver<CollectPageBean>() {
            @Override
            public void onSuccess(CollectPageBean pageBean) {
                // Both branches append in server order, so after two full pages dataList holds 60
                // items. Because of this, the delete path must clear the list before reloading.
                if (dataList.size() == 0) {
                    dataList.addAll(pageBean.getList());
                } else {
                    for (int i = 0; i < pageBean.getList().size(); i++) {
                        dataList.add(pageBean.getList().get(i));
                    }

                }
                adapter.setList(dataList);
                binding.personalDynamicPullRefresh.finishLoadMore();
                // Only an empty page ends loading. A short page, say 12 items, leaves allLoaded
                // false, so one more request is made before the toast appears.
                if (pageBean.getList().size() == 0) {
                    allLoaded = true;
                }
                binding.collectionDataView.setVisibility(View.VISIBLE);
            }

            // A failure finishes the load-more spinner and steps pageNum back, so the next
            // load-more asks for the same page again.
            @Override
            public void onFailure(int code, Throwable throwable) {
                binding.personalDynamicPullRefresh.finishLoadMore();
                pageNum--;
            }
        });
    }


    /**
     * Builds a comma-joined id string, with commas only between ids: ticked ids 7 and 12 give
     * "7,12". With nothing ticked, an empty string is sent.
     */
    private void deleteSelected() {
        String collectIdList = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelect()) {
                if (collectIdList.equals("")) {
                    collectIdList += dataList.get(i).getCollectId();
                } else {
                    collectIdList += "," + dataList.get(i).getCollectId();
                }
            }
        }
        MyHttpRetrofit.delCollect(collectIdList, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object s) {
                ToastUtil.showToast("删除成功");
                // The event is posted sticky, so a subscriber that registers later still receives
                // the latest CollectEvent.
                EventBus.getDefault().postSticky(new CollectEvent());
                // The list is cleared and the paging state reset before refetching page 1.
                // Otherwise the reloaded page would be appended after the stale items.
                dataList.clear();
                pageNum = 1;
                allLoaded = false;
                getSearchData();
                adapter.setEditMode(0);

            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Edit mode is left on failure as well, but the ticks stay on the items.
                adapter.setEditMode(0);
            }
        });
    }


    /**
     * Switches the adapter to edit mode 1. Leaving it happens through the CancelEvent path or
     * after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEvent event) {
        adapter.setEditMode(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelEvent event) {
        // A true isDeleteConfirmed deletes the selected items. Otherwise edit mode is left (0) and the
        // ticks are cleared, so a later delete does not send them.
        if (event.isDeleteConfirmed()) {
            deleteSelected();
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(false);
            }
            adapter.setEditMode(0);
        }
    }
}
