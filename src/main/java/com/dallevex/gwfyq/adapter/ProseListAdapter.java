/*
 * Shows prose entries with the title in 《》 and an HTML subtitle. A tap records the entry in a
 * recent-history list stored in shared preferences under "ProseListHistory". It then opens the
 * prose detail screen with the entry's id, dynasty, author, title and collection state.
 * getHistoryData loads and cleans the saved list, and addHistory inserts the tapped entry at the
 * front, or moves it there, and saves. The rules match the author history but use their own key.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemProseListBinding;
import com.dallevex.gwfyq.ui.activity.function.ProseDetailsActivity;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class ProseListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;

    public ProseListAdapter(Activity activity) {
        super(R.layout.item_prose_list);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(ProseListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    ItemProseListBinding binding;

    /**
     * Replaced with the saved list on each tap; between taps it holds the last list that was
     * written.
     */
    private List<InfoPageBean.ListDTO> history = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, InfoPageBean.ListDTO data) {
        binding = ItemProseListBinding.bind(holder.itemView);
        binding.tvTitle.setText("《" + data.getTitle() + "》");
        binding.tvContent.setText(Html.fromHtml(data.getSubtitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHistoryData(data.getInfoId(), data);
                ProseDetailsActivity.start(getContext(), data.getInfoId(), data.getChaodai(),
                        data.getAuthor(), data.getTitle(), data.isIsccollect(), data.getCollectId());
            }
        });
    }

    private void getHistoryData(String infoId, InfoPageBean.ListDTO listDTO) {
        String historyData = SharedPrefUtil.getHistory("ProseListHistory");
        // Missing or empty saved data starts an empty list.
        if (TextUtils.isEmpty(historyData)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.fromJsonList(historyData, InfoPageBean.ListDTO.class);
        }
        List<InfoPageBean.ListDTO> datas = new ArrayList<>();
        // Filtering out entries without an infoId keeps the equals call in addHistory from running
        // on a null id.
        for (int i = 0; i < history.size(); i++) {
            if (!TextUtils.isEmpty(history.get(i).getInfoId())) {
                datas.add(history.get(i));
            }
        }
        history.clear();
        history.addAll(datas);
        addHistory(infoId, listDTO);
    }

    private void addHistory(String infoId, InfoPageBean.ListDTO listDTO) {
        boolean isNew = true;
        int repeatIndex = 0;
        // Finds the first stored entry with the same infoId, if there is one.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getInfoId().equals(infoId)) {
                isNew = false;
                repeatIndex = i;
                break;
            }
        }
        // The size is checked before inserting, so the list grows to at most 11. With 10 entries,
        // a new one is added to make 11; with 11, the last one is removed first. A repeat is
        // removed from its old place and re-added at index 0, which keeps the size.
        if (history.size() <= 10) {
            if (isNew) {
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("ProseListHistory", GsonUtils.toJson(history));
            } else {
                history.remove(repeatIndex);
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("ProseListHistory", GsonUtils.toJson(history));
            }
        } else {
            if (isNew) {
                // The last element is the oldest, since every insert goes to index 0.
                history.remove(history.size() - 1);
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("ProseListHistory", GsonUtils.toJson(history));

            } else {
                history.remove(repeatIndex);
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("ProseListHistory", GsonUtils.toJson(history));

            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }
}
