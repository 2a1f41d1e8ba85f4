/*
 * Shows saved history in five tabs, each loaded from a JSON string that SharedPrefUtil stores
 * under its own key, parsed with GsonUtils and shown in one RecyclerView whose adapter is swapped
 * when the tab changes. The field pos holds the current tab and decides which list, adapter and
 * storage key the Select button and the delete dialog act on. Tapping an item toggles its select
 * flag in the backing list and passes the list back to the adapter. Confirming the delete dialog
 * removes every selected entry from the current list and writes the rest back under the same key.
 * Each tab selection reloads that tab's list from storage.
 */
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

/**
 * Extends BaseViewBindingActivity, which supplies binding, mActivity and the init, initView and
 * initData hooks overridden here.
 */
public class HistoryActivity extends BaseViewBindingActivity<ActivityHistoryBinding> {

    /**
     * Each title's index is its tab position. Every switch on pos or tab.getPosition() assumes
     * this order: 0 is backed by history, and 1 to 4 by sentenceList, proseList, authorList and
     * recitationList.
     */
    private String[] titles = {"翻译","名句","诗文","作者","诗朗诵"};

    /**
     * There is one adapter per tab, and all are created in init. Each is attached to
     * historyDataView only while its tab is selected.
     */
    private TranslateListAdapter translateListAdapter;
    private HistorySentenceListAdapter sentenceListAdapter;
    private HistoryProseListAdapter proseListAdapter;
    private HistoryAuthorListAdapter authorListAdapter;
    private HistoryRecitationListAdapter recitationListAdapter;



    /**
     * The click listeners and the delete dialog read these fields when they run, not when they are
     * set up. The loaders can therefore reassign them, and later clicks still index the list that
     * is currently shown.
     */
    private List<historyBean> history = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>sentenceList = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>proseList = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>authorList = new ArrayList<>();
    private  List<InfoPageBean.ListDTO>recitationList = new ArrayList<>();


    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> {
            finish();
        });

        // Tabs are added before the listener below is registered, so the first tab's initial
        // selection never reaches onTabSelected. initTabs styles that tab, and getHistoryData
        // below loads its data.
        initTabs();

        /**
         * 翻译列表适配
         */

        binding.historyDataView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A one-column vertical staggered grid lays items out as a plain list. The translation
        // adapter is attached first because pos starts at 0.
        translateListAdapter = new TranslateListAdapter(mActivity);
        binding.historyDataView.setAdapter(translateListAdapter);

        getHistoryData();

        translateListAdapter.setOnItemClickListener(new TranslateListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(historyBean item, int i) {
                // i is the adapter position, and it indexes history because this same list was
                // passed to the adapter by setList. Flipping isSelect marks the entry for the next
                // delete, and setList redraws the list.
                historyBean info = history.get(i);
                info.setSelect(!info.isSelect());
                history.set(i, info);
                translateListAdapter.setList(history);
            }
        });


        /**
         * 名句
         */
        sentenceListAdapter = new HistorySentenceListAdapter(mActivity);
        // Sentence items toggle their select flag the same way as translations, on sentenceList.
        // The prose, author and recitation adapters below repeat this on their own lists.
        sentenceListAdapter.setOnItemClickListener(new HistorySentenceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO item, int i) {

                InfoPageBean.ListDTO info = sentenceList.get(i);
                info.setSelect(!info.isSelect());
                sentenceList.set(i, info);
                sentenceListAdapter.setList(sentenceList);
            }
        });

        /**
         * 诗文
         */
        proseListAdapter = new HistoryProseListAdapter(mActivity);
        proseListAdapter.setOnItemClickListener(new HistoryProseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO item, int i) {

                InfoPageBean.ListDTO info = proseList.get(i);
                info.setSelect(!info.isSelect());
                proseList.set(i, info);
                proseListAdapter.setList(proseList);
            }
        });

        /**
         * 作者
         */
        authorListAdapter = new HistoryAuthorListAdapter(mActivity);
        authorListAdapter.setOnItemClickListener(new HistoryAuthorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO item, int i) {

                InfoPageBean.ListDTO info = authorList.get(i);
                info.setSelect(!info.isSelect());
                authorList.set(i, info);
                authorListAdapter.setList(authorList);
            }
        });

        /**
         * 诗朗诵
         */
        recitationListAdapter = new HistoryRecitationListAdapter(mActivity);
        recitationListAdapter.setOnItemClickListener(new HistoryRecitationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InfoPageBean.ListDTO item, int i) {

                InfoPageBean.ListDTO info = recitationList.get(i);
                info.setSelect(!info.isSelect());
                recitationList.set(i, info);
                recitationListAdapter.setList(recitationList);
            }
        });


        binding.tabLayoutConversion.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This runs before pos is updated, so edit mode 0 goes to the adapter of the tab
                // being left. For example, leaving tab 2 for tab 4 resets proseListAdapter, and
                // only then does pos become 4.
                updateAdapter(0);
                pos = tab.getPosition();
                tabLayout(tab, true);
                // Each case attaches its adapter before reloading, so the reload's setList reaches
                // the adapter now on screen. Reloading from storage also shows deletions saved
                // while another tab was open.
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
                // Only the indicator changes here, because tabLayout uses one text color for both
                // states.
                tabLayout(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Sets the edit mode of the adapter for the tab in pos. Mode 1 is set when Select is tapped,
     * and mode 0 is set when the dialog closes or the tab changes. A pos outside 0 to 4 changes
     * nothing.
     */
    private void updateAdapter(int mode) {
        switch (pos) {
            case 0:
                translateListAdapter.setEditMode(mode);
                break;
            case 1:
                sentenceListAdapter.setEditMode(mode);
                break;
            case 2:
                proseListAdapter.setEditMode(mode);
                break;
            case 3:
                authorListAdapter.setEditMode(mode);
                break;
            case 4:
                recitationListAdapter.setEditMode(mode);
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

        // Entering selection swaps the Select button for tvCancel and puts only the current tab's
        // adapter in mode 1.
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvSelect.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.VISIBLE);
                updateAdapter(1);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvCancel opens the delete confirmation. Both outcomes restore the Select button
                // and set mode 0, but only onAgree removes entries.
                DialogToolClass.deleteDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
                    @Override
                    public void onAgree() {
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvCancel.setVisibility(View.GONE);
                        updateAdapter(0);
                        // Each key here must match the one the tab's loader reads, or deleted
                        // entries would come back on the next tab selection.
                        switch (pos) {
                            case 0:
                                deleteSelectedTranslations(history, "history");
                                translateListAdapter.setList(history);
                                break;
                            case 1:
                                deleteSelected(sentenceList, "SentencesHistory");
                                sentenceListAdapter.setList(sentenceList);
                                break;
                            case 2:
                                deleteSelected(proseList, "ProseListHistory");
                                proseListAdapter.setList(proseList);
                                break;
                            case 3:
                                deleteSelected(authorList, "AuthorHistory");
                                authorListAdapter.setList(authorList);
                                break;
                            case 4:
                                deleteSelected(recitationList, "RecitationHistory");
                                recitationListAdapter.setList(recitationList);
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
     * Removes every entry whose isSelect is true, in place, then saves what remains as JSON under
     * key. Stepping i back after a removal re-checks the element that shifted into slot i. For
     * [A*, B*, C], removing A at 0 moves B to 0, and i goes to -1 and then back to 0, so B is
     * removed too, leaving [C]. Callers pass the field itself, so the removals also change the
     * list they hand to the adapter afterwards.
     */
    private void deleteSelected(List<InfoPageBean.ListDTO> entries, String key) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).isSelect()) {
                entries.remove(i);
                i--;
            }
        }
        SharedPrefUtil.saveHistory(key, GsonUtils.toJson(entries));
    }

    /**
     * Same in-place removal and save as deleteSelected, for the translation list.
     */
    private void deleteSelectedTranslations(List<historyBean> entries, String key) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).isSelect()) {
                entries.remove(i);
                i--;
            }
        }
        SharedPrefUtil.saveHistory(key, GsonUtils.toJson(entries));
    }

    /**
     * Reloads history from the "history" key, and a missing or empty string gives an empty list.
     * Entries with an empty getTranslate() are dropped from the display, but the stored JSON is
     * not rewritten here. Those entries stay in storage until a delete on this tab saves the
     * filtered list.
     */
    private void getHistoryData(){
        String json = SharedPrefUtil.getHistory("history");
        if (TextUtils.isEmpty(json)) {
            history = new ArrayList<>();

        } else {
            history = GsonUtils.fromJsonList(json, historyBean.class);
        }

        List<historyBean> list = new ArrayList<>();

        for (int i = 0;i<history.size();i++){
            if (!TextUtils.isEmpty(history.get(i).getTranslate())){
                list.add(history.get(i));
            }
        }
        // Copying the filtered entries back into the field's own list keeps adapter positions
        // equal to indices in history, which the click listener and deleteSelectedTranslations
        // rely on.
        history.clear();
        history.addAll(list);
        translateListAdapter.setList(history);
    }

    /**
     * This is the same load as getHistoryData, using the "SentencesHistory" key. It keeps only
     * entries whose getInfoId() is not empty.
     */
    private void getSentenceData(){
        String json = SharedPrefUtil.getHistory("SentencesHistory");
        if (TextUtils.isEmpty(json)) {
            sentenceList = new ArrayList<>();

        } else {
            sentenceList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<sentenceList.size();i++){
            if (!TextUtils.isEmpty(sentenceList.get(i).getInfoId())){
                list.add(sentenceList.get(i));
            }
        }
        sentenceList.clear();
        sentenceList.addAll(list);
        sentenceListAdapter.setList(sentenceList);
    }

    /**
     * Loads prose history from "ProseListHistory" and keeps only entries with a non-empty
     * getInfoId(). The result replaces proseList and goes to its adapter.
     */
    private void getProseListData(){
        String json = SharedPrefUtil.getHistory("ProseListHistory");
        if (TextUtils.isEmpty(json)) {
            proseList = new ArrayList<>();

        } else {
            proseList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<proseList.size();i++){
            if (!TextUtils.isEmpty(proseList.get(i).getInfoId())){
                list.add(proseList.get(i));
            }
        }
        proseList.clear();
        proseList.addAll(list);
        proseListAdapter.setList(proseList);
    }

    /**
     * Loads author history from "AuthorHistory" with the same empty-string fallback and
     * getInfoId() filter.
     */
    private void getAuthorData(){
        String json = SharedPrefUtil.getHistory("AuthorHistory");
        if (TextUtils.isEmpty(json)) {
            authorList = new ArrayList<>();

        } else {
            authorList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }

        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<authorList.size();i++){
            if (!TextUtils.isEmpty(authorList.get(i).getInfoId())){
                list.add(authorList.get(i));
            }
        }
        authorList.clear();
        authorList.addAll(list);
        authorListAdapter.setList(authorList);
    }

    /**
     * Loads recitation history from "RecitationHistory" with the same empty-string fallback and
     * getInfoId() filter.
     */
    private void getRecitationData(){
        String json = SharedPrefUtil.getHistory("RecitationHistory");
        if (TextUtils.isEmpty(json)) {
            recitationList = new ArrayList<>();

        } else {
            recitationList = GsonUtils.fromJsonList(json, InfoPageBean.ListDTO.class);
        }
        List<InfoPageBean.ListDTO> list = new ArrayList<>();

        for (int i = 0;i<recitationList.size();i++){
            if (!TextUtils.isEmpty(recitationList.get(i).getInfoId())){
                list.add(recitationList.get(i));
            }
        }
        recitationList.clear();
        recitationList.addAll(list);
        recitationListAdapter.setList(recitationList);
    }

    /**
     * pos is the index of the tab whose list is shown. It starts at 0 to match the first tab and
     * the translation adapter attached in init, and only onTabSelected changes it.
     */
    private int pos = 0;
    private void initTabs(){
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayoutConversion.newTab();
            tab.setCustomView(R.layout.tab_collection_layout);
            ((TextView) tab.getCustomView().findViewById(R.id.item_tv)).setText(titles[i]);
            binding.tabLayoutConversion.addTab(tab);
            // getTabAt(i) is the tab just added, and only i == 0 starts styled as selected.
            tabLayout(binding.tabLayoutConversion.getTabAt(i), i == 0);
        }
    }
    /**
     * Both branches set the same text color, so the selected tab differs only by its indicator.
     * INVISIBLE keeps the indicator's space in the layout, so tab widths do not shift on
     * selection.
     */
    private void tabLayout(TabLayout.Tab tab, boolean isSelect){
        TextView textView = tab.getCustomView().findViewById(R.id.item_tv);
        ShapeView viewIndicator = tab.getCustomView().findViewById(R.id.viewIndicator);
        if (isSelect){
            textView.setTextColor(Color.parseColor("#333333"));
            viewIndicator.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(Color.parseColor("#333333"));
            viewIndicator.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Nothing is loaded here, because init loads the first tab and each tab selection reloads its
     * own list.
     */
    @Override
    protected void initData() {

    }

}
