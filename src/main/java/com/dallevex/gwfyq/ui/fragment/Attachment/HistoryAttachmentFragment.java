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

/**
 * Shows the locally stored browsing history for one category. The data is read from JSON in
 * SharedPreferences, and there is no paging or server call.
 */
public class HistoryAttachmentFragment extends BaseViewBindingFragment<FragmentHistoryAttachmentBinding> {
    private String collection = "";
    private int type = 1;

    private TranslateListAdapter translateListAdapter;
    private HistorySentenceListAdapter sentenceListAdapter;
    private HistoryProseListAdapter proseListAdapter;
    private HistoryAuthorListAdapter authorListAdapter;
    private List<historyBean> history = new ArrayList<>();
    private List<InfoPageBean.ListDTO> list2 = new ArrayList<>();
    private List<InfoPageBean.ListDTO> list3 = new ArrayList<>();
    private List<InfoPageBean.ListDTO> list4 = new ArrayList<>();

    @Override
    public void init(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The "history" argument must be present; its trimmed label picks the category.
        collection = getArguments().getString("history").trim();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.historyDataView.setLayoutManager(manager);
        // Only the adapter for the chosen category is created, and the others stay null. "诗朗诵"
        // only sets type and attaches no adapter, so that list stays empty.
        switch (collection) {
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
     * A missing or empty "history" value gives an empty list. Only entries with a non-empty
     * translate text are kept.
     */
    private void getHistoryData() {
        String history1 = SharedPrefUtil.getHistory("history");
        if (TextUtils.isEmpty(history1)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.fromJsonList(history1, historyBean.class);
        }

        List<historyBean> list = new ArrayList<>();
        for (int j = 0; j < history.size(); j++) {
            if (!TextUtils.isEmpty(history.get(j).getTranslate())) {
                list.add(history.get(j));
            }
        }
        // The filtered result replaces the field's contents in place. The stored JSON is not
        // rewritten.
        history.clear();
        history.addAll(list);
        translateListAdapter.setList(history);
    }

    /**
     * Same pattern as getHistoryData, reading "SentencesHistory" and keeping entries with a
     * non-empty infoId.
     */
    private void getSentenceData() {
        String history2 = SharedPrefUtil.getHistory("SentencesHistory");
        if (TextUtils.isEmpty(history2)) {
            list2 = new ArrayList<>();
        } else {
            list2 = GsonUtils.fromJsonList(history2, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int j = 0; j < list2.size(); j++) {
            if (!TextUtils.isEmpty(list2.get(j).getInfoId())) {
                list.add(list2.get(j));
            }
        }
        list2.clear();
        list2.addAll(list);
        sentenceListAdapter.setList(list2);
    }

    /**
     * Same pattern, reading "ProseListHistory" and filtering on infoId.
     */
    private void getProseListData() {
        String history3 = SharedPrefUtil.getHistory("ProseListHistory");
        if (TextUtils.isEmpty(history3)) {
            list3 = new ArrayList<>();
        } else {
            list3 = GsonUtils.fromJsonList(history3, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int j = 0; j < list3.size(); j++) {
            if (!TextUtils.isEmpty(list3.get(j).getInfoId())) {
                list.add(list3.get(j));
            }
        }
        list3.clear();
        list3.addAll(list);
        proseListAdapter.setList(list3);
    }

    /**
     * Same pattern, reading "AuthorHistory" and filtering on infoId.
     */
    private void getAuthorData() {
        String history4 = SharedPrefUtil.getHistory("AuthorHistory");
        if (TextUtils.isEmpty(history4)) {
            list4 = new ArrayList<>();
        } else {
            list4 = GsonUtils.fromJsonList(history4, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();
        for (int j = 0; j < list4.size(); j++) {
            if (!TextUtils.isEmpty(list4.get(j).getInfoId())) {
                list.add(list4.get(j));
            }
        }
        list4.clear();
        list4.addAll(list);
        authorListAdapter.setList(list4);
    }


    /**
     * History has no edit mode, so SelectEvent is received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEvent event) {


    }


    /**
     * A CancelEvent here opens the network-error dialog, and neither of its buttons does anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelEvent event) {
        //网络连接错误提示框
        DialogToolClass.netWorkErrorDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onAgree() {

            }
        });

    }

}
