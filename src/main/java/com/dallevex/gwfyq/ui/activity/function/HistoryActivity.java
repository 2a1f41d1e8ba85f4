package com.dallevex.gwfyq.ui.activity.function;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeView;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.Dialog.DialogToolClass;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistoryAuthorListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistoryProseListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistoryRecitationListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.HistorySentenceListAdapter;
import com.dallevex.gwfyq.adapter.HistoryAdapter.TranslateListAdapter;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ActivityHistoryBinding;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseViewBindingActivity<ActivityHistoryBinding> {

    /**
     * Each title's index is its tab position. Every switch on pos or tab.getPosition() assumes
     * this order: 0 is backed by history, and 1 to 4 by list2 to list5.
     */
    private String[] titles = {"翻译","名句","诗文","作者","诗朗诵"};

    private TranslateListAdapter translateListAdapter;
    private HistorySentenceListAdapter sentenceListAdapter;
    private HistoryProseListAdapter proseListAdapter;
    private HistoryAuthorListAdapter authorListAdapter;
    private HistoryRecitationListAdapter recitationListAdapter;



    /**
     * Each list is the in-memory copy of one tab's stored history and is the list its adapter
     * shows. Delete removes entries from it and saves it back under that tab's key.
     */
    private List<historyBean> history = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>list2 = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>list3 = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>list4 = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>list5 = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>listH = new ArrayList<>();


    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(HistoryActivity.this, true);
        binding.btnMainLeft.setOnClickListener(view -> {
            finish();
        });

        // The tabs are added before the listener below is attached, so selecting the first tab
        // fires no onTabSelected. That is why tab 0's adapter and data are set up by hand right
        // after this call.
        initFragment();

        /**
         * 翻译列表适配
         */

        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.historyDataView.setLayoutManager(staggeredGridLayoutManager1);
        translateListAdapter = new TranslateListAdapter(mActivity);
        binding.historyDataView.setAdapter(translateListAdapter);

        getHistoryData();

        translateListAdapter.setOnItemClickListener(new TranslateListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(historyBean factory, int i) {
                // Toggles the selection flag on the tapped entry in the backing list, then
                // redisplays the whole list.
                historyBean info = new historyBean();
                info = history.get(i);
                info.setSelect(!info.isSelect());
                history.set(i, info);
                translateListAdapter.setList(history);
            }
        });


        /**
         * 名句
         */
        sentenceListAdapter = new HistorySentenceListAdapter(mActivity);
        sentenceListAdapter.setOnItemClickListener(new HistorySentenceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO factory, int i) {

                InfoPageBean.ListDTO info = new InfoPageBean.ListDTO();
                info = list2.get(i);
                info.setSelect(!info.isSelect());
                list2.set(i, info);
                sentenceListAdapter.setList(list2);
            }
        });

        /**
         * 诗文
         */
        proseListAdapter = new HistoryProseListAdapter(mActivity);
        proseListAdapter.setOnItemClickListener(new HistoryProseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO factory, int i) {

                InfoPageBean.ListDTO info = new InfoPageBean.ListDTO();
                info = list3.get(i);
                info.setSelect(!info.isSelect());
                list3.set(i, info);
                proseListAdapter.setList(list3);
            }
        });

        /**
         * 作者
         */
        authorListAdapter = new HistoryAuthorListAdapter(mActivity);
        authorListAdapter.setOnItemClickListener(new HistoryAuthorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO factory, int i) {

                InfoPageBean.ListDTO info = new InfoPageBean.ListDTO();
                info = list4.get(i);
                info.setSelect(!info.isSelect());
                list4.set(i, info);
                authorListAdapter.setList(list4);
            }
        });

        /**
         * 诗朗诵
         */
        recitationListAdapter = new HistoryRecitationListAdapter(mActivity);
        recitationListAdapter.setOnItemClickListener(new HistoryRecitationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO factory, int i) {

                InfoPageBean.ListDTO info = new InfoPageBean.ListDTO();
                info = list5.get(i);
                info.setSelect(!info.isSelect());
                list5.set(i, info);
                recitationListAdapter.setList(list5);
            }
        });


        binding.tabLayoutConversion.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This runs before pos is updated, so it clears edit mode on the adapter of the
                // tab being left, not on the new one.
                updateAdapter(0);
                pos = tab.getPosition();
                tabLayout(tab, true);
                // Every switch reloads the tab's list from storage instead of reusing the one in
                // memory.
                switch (tab.getPosition()) {
                    case 0:
                        binding.historyDataView.setAdapter(translateListAdapter);
                        getHistoryData();
                        break;
                    case 1:
                        binding.historyDataView.setAdapter(sentenceListAdapter);
                        getSentenceData();
                        break;
                    case 2:
                        binding.historyDataView.setAdapter(proseListAdapter);
                        getProseListData();
                        break;
                    case 3:
                        binding.historyDataView.setAdapter(authorListAdapter);
                        getAuthorData();
                        break;
                    case 4:
                        binding.historyDataView.setAdapter(recitationListAdapter);
                        getRecitationData();
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Sets the edit mode on the adapter of the current tab only. Callers pass 0 for normal display
     * and 1 for selection mode. A pos outside 0 to 4 does nothing.
     */
    private void updateAdapter(int model) {
        switch (pos) {
            case 0:
                translateListAdapter.setEditMode(model);
                break;
            case 1:
                sentenceListAdapter.setEditMode(model);
                break;
            case 2:
                proseListAdapter.setEditMode(model);
                break;
            case 3:
                authorListAdapter.setEditMode(model);
                break;
            case 4:
                recitationListAdapter.setEditMode(model);
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    protected void initView() {

        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvSelect.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.VISIBLE);
                // Enters selection mode. tvCancel replaces tvSelect until the dialog below is
                // answered.
                updateAdapter(1);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either answer leaves selection mode. Only onAgree deletes the flagged entries of
                // the current tab and saves the rest.
                DialogToolClass.netWorkErrorDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
                    @Override
                    public void onAgree() {
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvCancel.setVisibility(View.GONE);
                        updateAdapter(0);
                        switch (pos) {
                            case 0:
                                // The list is changed in place, so passing the same list to
                                // setList shows the entries left after deletion.
                                getDelTranslate2(history, "history");
                                translateListAdapter.setList(history);
                                break;
                            case 1:
                                getDelTranslate(list2, "SentencesHistory");
                                sentenceListAdapter.setList(list2);
                                break;
                            case 2:
                                getDelTranslate(list3, "ProseListHistory");
                                proseListAdapter.setList(list3);
                                break;
                            case 3:
                                getDelTranslate(list4, "AuthorHistory");
                                authorListAdapter.setList(list4);
                                break;
                            case 4:
                                getDelTranslate(list5, "RecitationHistory");
                                recitationListAdapter.setList(list5);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvCancel.setVisibility(View.GONE);
                        updateAdapter(0);
                    }
                });
            }
        });
    }

    /**
     * Removes the flagged entries in place and stores what remains as JSON under key. After each
     * removal, i is stepped back so the entry that moved into slot i is checked too. For example,
     * with [A*, B*, C], removing A puts B at 0, B is removed next, and [C] is left. An empty
     * result is still written, which clears that tab's stored history.
     */
    private void getDelTranslate(List<InfoPageBean.ListDTO> countryBeans, String key) {
        List<InfoPageBean.ListDTO> countryBeanList = new ArrayList<>();
        for (int i = 0; i < countryBeans.size(); i++) {
            if (countryBeans.get(i).isSelect()) {
                countryBeans.remove(i);
                i--;
            }
        }
        String countries = GsonUtils.toJson(countryBeans);
        SharedPrefUtil.saveHistory(key, countries);
    }

    /**
     * Same in-place removal and save as getDelTranslate, for the translation list.
     */
    private void getDelTranslate2(List<historyBean> countryBeans, String key) {
        List<historyBean> countryBeanList = new ArrayList<>();
        for (int i = 0; i < countryBeans.size(); i++) {
            if (countryBeans.get(i).isSelect()) {
                countryBeans.remove(i);
                i--;
            }
        }
        String countries = GsonUtils.toJson(countryBeans);
        SharedPrefUtil.saveHistory(key, countries);
    }

    /**
     * Loads the translation history from the key "history". A missing or empty value gives an
     * empty list. Only entries with a non-empty translation are kept. A later delete saves this
     * filtered list, so entries without a translation are then dropped from storage as well.
     */
    private void getHistoryData(){
        String countriesJson = SharedPrefUtil.getHistory("history");
        if (TextUtils.isEmpty(countriesJson)) {
            history = new ArrayList<>();

        } else {
            history = GsonUtils.fromJsonList(countriesJson, historyBean.class);
        }

        List<historyBean> list = new ArrayList<>();

        for (int i = 0;i<history.size();i++){
            if (!TextUtils.isEmpty(history.get(i).getTranslate())){
                list.add(history.get(i));
            }
        }
        // The filtered entries are copied back into the same list object, which is the one the
        // click handler and the delete step read.
        history.clear();
        history.addAll(list);
        translateListAdapter.setList(history);
    }

    /**
     * Same load and filter as getHistoryData, for the sentence tab under "SentencesHistory".
     * Entries are kept only when their info id is non-empty.
     */
    private void getSentenceData(){
        String countriesJson = SharedPrefUtil.getHistory("SentencesHistory");
        if (TextUtils.isEmpty(countriesJson)) {
            list2 = new ArrayList<>();

        } else {
            list2 = GsonUtils.fromJsonList(countriesJson, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<list2.size();i++){
            if (!TextUtils.isEmpty(list2.get(i).getInfoId())){
                list.add(list2.get(i));
            }
        }
        list2.clear();
        list2.addAll(list);
        sentenceListAdapter.setList(list2);
    }

    /**
     * Same as getSentenceData, for the key "ProseListHistory".
     */
    private void getProseListData(){
        String countriesJson = SharedPrefUtil.getHistory("ProseListHistory");
        if (TextUtils.isEmpty(countriesJson)) {
            list3 = new ArrayList<>();

        } else {
            list3 = GsonUtils.fromJsonList(countriesJson, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<list3.size();i++){
            if (!TextUtils.isEmpty(list3.get(i).getInfoId())){
                list.add(list3.get(i));
            }
        }
        list3.clear();
        list3.addAll(list);
        proseListAdapter.setList(list3);
    }

    /**
     * Same as getSentenceData, for the key "AuthorHistory".
     */
    private void getAuthorData(){
        String countriesJson = SharedPrefUtil.getHistory("AuthorHistory");
        if (TextUtils.isEmpty(countriesJson)) {
            list4 = new ArrayList<>();

        } else {
            list4 = GsonUtils.fromJsonList(countriesJson, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<list4.size();i++){
            if (!TextUtils.isEmpty(list4.get(i).getInfoId())){
                list.add(list4.get(i));
            }
        }
        list4.clear();
        list4.addAll(list);
        authorListAdapter.setList(list4);
    }

    /**
     * Same as getSentenceData, for the key "RecitationHistory".
     */
    private void getRecitationData(){
        String countriesJson = SharedPrefUtil.getHistory("RecitationHistory");
        if (TextUtils.isEmpty(countriesJson)) {
            list5 = new ArrayList<>();

        } else {
            list5 = GsonUtils.fromJsonList(countriesJson, InfoPageBean.ListDTO.class);
        }
        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<list5.size();i++){
            if (!TextUtils.isEmpty(list5.get(i).getInfoId())){
                list.add(list5.get(i));
            }
        }
        list5.clear();
        list5.addAll(list);
        recitationListAdapter.setList(list5);
    }

    /**
     * Position of the tab currently shown, from 0 to 4. updateAdapter and the delete step read it
     * to pick the adapter and the storage key.
     */
    private int pos = 0;
    /**
     * Builds one custom-view tab per title. Only the first is drawn as selected, matching the tab
     * that TabLayout selects when the first tab is added.
     */
    private void initFragment(){
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab mTab = binding.tabLayoutConversion.newTab();
            mTab.setCustomView(R.layout.tab_collection_layout);
            ((TextView) mTab.getCustomView().findViewById(R.id.item_tv)).setText(titles[i]);
            binding.tabLayoutConversion.addTab(mTab);
            if (i == 0){
                tabLayout(binding.tabLayoutConversion.getTabAt(i),true);
            }else {
                tabLayout(binding.tabLayoutConversion.getTabAt(i),false);
            }
        }
    }
    /**
     * Both states use the same text colour; only the indicator changes. INVISIBLE rather than GONE
     * keeps the indicator's space, so the tab does not change size.
     */
    private void tabLayout(TabLayout.Tab tab, boolean isSelect){
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.item_tv);
        ShapeView viewIndicator = (ShapeView) tab.getCustomView().findViewById(R.id.viewIndicator);
        if (isSelect){
            textView.setTextColor(Color.parseColor("#333333"));
            viewIndicator.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(Color.parseColor("#333333"));
            viewIndicator.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void initData() {

    }

}
