/*
 * Shows locally stored history for one category, chosen by the "history" argument. Each of four
 * categories gets its own adapter and loader. A loader reads a JSON list from SharedPrefUtil under
 * its own key, keeps only entries whose key field is non-empty, and passes them to that adapter.
 * The "诗朗诵" branch only sets type and loads nothing. SelectEvent does nothing here. CancelEvent
 * opens a delete dialog whose callbacks are empty.
 */
package com.dallevex.gwfyq.ui.fragment.Attachment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.gwfyq.Event.CancelEvent;
import com.dallevex.gwfyq.Event.SelectEvent;
import com.dallevex.gwfyq.Utils.Dialog.DialogToolClass;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistoryAuthorListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistoryProseListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistorySentenceListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.TranslateListAdapter;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.FragmentHistoryAttachmentBinding;
import com.ralvidex.basemodule.BaseViewBindingFragment;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryAttachmentFragment extends BaseViewBindingFragment<FragmentHistoryAttachmentBinding> {
    /**
     * Trimmed label from the "history" argument. It selects which adapter is built and which
     * loader runs.
     */
    private String category = "";
    /**
     * Set only in the "诗朗诵" branch of init.
     */
    private int type = 1;

    /**
     * Only the adapter for the current category is created, so the other three stay null. Each
     * loader must therefore run only from its own branch.
     */
    private TranslateListAdapter translateListAdapter;
    private HistorySentenceListAdapter sentenceListAdapter;
    private HistoryProseListAdapter proseListAdapter;
    private HistoryAuthorListAdapter authorListAdapter;
    private List<historyBean> history = new ArrayList<>();
    private List<InfoPageBean.ListDTO> sentenceList = new ArrayList<>();
    private List<InfoPageBean.ListDTO> proseList = new ArrayList<>();
    private List<InfoPageBean.ListDTO> authorList = new ArrayList<>();

    @Override
    public void init(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        category = getArguments().getString("history").trim();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.historyDataView.setLayoutManager(manager);
        // Each branch sets its adapter before loading, because the loader calls setList on that
        // adapter field. An unmatched label leaves the list with no adapter.
        switch (category) {
            case "翻译":
                translateListAdapter = new TranslateListAdapter(mActivity);
                binding.historyDataView.setAdapter(translateListAdapter);
                getHistoryData();
                break;
            case "名句":
                sentenceListAdapter = new HistorySentenceListAdapter(mActivity);
                binding.historyDataView.setAdapter(sentenceListAdapter);
                getSentenceData();
                break;
            case "诗文":
                proseListAdapter = new HistoryProseListAdapter(mActivity);
                binding.historyDataView.setAdapter(proseListAdapter);
                getProseListData();
                break;
            case "作者":
                authorListAdapter = new HistoryAuthorListAdapter(mActivity);
                binding.historyDataView.setAdapter(authorListAdapter);
                getAuthorData();
                break;
            case "诗朗诵":
                type = 5;
                break;
        }
    }


    /**
     * Reads the "history" key, where a missing or empty value yields an empty list. Entries with
     * an empty translate are then dropped: three stored entries, one of them blank, show as two.
     */
    private void getHistoryData() {
        String json = SharedPrefUtil.getHistory("history");
        if (TextUtils.isEmpty(json)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.fromJsonList(json, historyBean.class);
        }

        List<historyBean> list = new ArrayList<>();
        for (int j = 0; j < history.size(); j++) {
            if (!TextUtils.isEmpty(history.get(j).getTranslate())) {
                list.add(history.get(j));
            }
        }
        // After the clear and addAll, the history field holds only the filtered entries, and that
        // list is what the adapter receives.
        history.clear();
        history.addAll(list);
        translateListAdapter.setList(history);
    }

    /**
     * Same steps as getHistoryData, under the "SentencesHistory" key, filtering on a non-empty
     * infoId.
     */
    private void getSentenceData() {
        String json = SharedPrefUtil.getHistory("SentencesHistory");
        if (TextUtils.isEmpty(json)) {
            sentenceList = new ArrayList<>();
        } else {
            sentenceList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int j = 0; j < sentenceList.size(); j++) {
            if (!TextUtils.isEmpty(sentenceList.get(j).getInfoId())) {
                list.add(sentenceList.get(j));
            }
        }
        sentenceList.clear();
        sentenceList.addAll(list);
        sentenceListAdapter.setList(sentenceList);
    }

    /**
     * Same steps under the "ProseListHistory" key, keeping entries with a non-empty infoId.
     */
    private void getProseListData() {
        String json = SharedPrefUtil.getHistory("ProseListHistory");
        if (TextUtils.isEmpty(json)) {
            proseList = new ArrayList<>();
        } else {
            proseList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int j = 0; j < proseList.size(); j++) {
            if (!TextUtils.isEmpty(proseList.get(j).getInfoId())) {
                list.add(proseList.get(j));
            }
        }
        proseList.clear();
        proseList.addAll(list);
        proseListAdapter.setList(proseList);
    }

    /**
     * Same steps under the "AuthorHistory" key, keeping entries with a non-empty infoId.
     */
    private void getAuthorData() {
        String json = SharedPrefUtil.getHistory("AuthorHistory");
        if (TextUtils.isEmpty(json)) {
            authorList = new ArrayList<>();
        } else {
            authorList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int j = 0; j < authorList.size(); j++) {
            if (!TextUtils.isEmpty(authorList.get(j).getInfoId())) {
                list.add(authorList.get(j));
            }
        }
        authorList.clear();
        authorList.addAll(list);
        authorListAdapter.setList(authorList);
    }


    /**
     * SelectEvent is received here but has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEvent event) {


    }


    /**
     * The dialog opens on every CancelEvent whether isDeleteConfirmed is true or false. Neither
     * callback changes the lists or storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelEvent event) {
        //网络连接错误提示框
        DialogToolClass.deleteDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onAgree() {

            }
        });

    }

}
