/*
 * Binds sentence rows into item_study_list. On each row tap it records the item in a
 * recent-sentences history and then opens SentencesDetailsActivity. The history is a JSON list
 * stored through SharedPrefUtil under the key SentencesHistory: getHistoryData loads and filters
 * it, then addHistory moves or inserts the tapped item at the front and saves it back. The history
 * field is reloaded from storage on every tap, so it only holds the most recent load.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemStudyListBinding;
import com.dallevex.gwfyq.ui.activity.function.SentencesDetailsActivity;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class SentenceListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {
    ItemStudyListBinding binding;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;
    private List<InfoPageBean.ListDTO> history = new ArrayList<>();

    public SentenceListAdapter(Activity activity) {
        super(R.layout.item_study_list);
        mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoPageBean.ListDTO data) {
        binding = ItemStudyListBinding.bind(baseViewHolder.itemView);
        binding.tvContent.setText(data.getSubtitle());
        binding.tvTitle.setText(data.getAuthor() + "《" + data.getTitle() + "》");
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save happens before the activity starts, so by then the stored list already
                // has this item first.
                getHistoryData(data.getInfoId(), data);
                SentencesDetailsActivity.start(getContext(), data.getInfoId(), data.getChaodai(), data.getAuthor(), data.getTitle(), data.isIsccollect(), data.getCollectId());

            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }

    private void getHistoryData(String infoid, InfoPageBean.ListDTO data) {
        String content = SharedPrefUtil.getHistory("SentencesHistory");
        // An empty or missing stored string starts a fresh list instead of being parsed.
        if (TextUtils.isEmpty(content)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.fromJsonList(content, InfoPageBean.ListDTO.class);
        }
        List<InfoPageBean.ListDTO> temp = new ArrayList<>();
        // Drops entries whose infoId is null or empty, which lets addHistory call
        // getInfoId().equals on every stored entry without a null receiver.
        for (int index = 0; index < history.size(); index++) {
            if (!TextUtils.isEmpty(history.get(index).getInfoId()))
                temp.add(history.get(index));
        }
        history.clear();
        history.addAll(temp);
        addHistory(infoid, data);
    }

    private void addHistory(String infoid, InfoPageBean.ListDTO data) {
        int index = 0;

        //是否含有重复数据
        boolean isNew = true;
        // Finds the first stored entry with the same infoId, and index keeps its position for
        // removal.
        for (int j = 0; j < history.size(); j++) {
            if (history.get(j).getInfoId().equals(infoid)) {
                isNew = false;
                index = j;
                break;
            }
        }

        // The size is checked before inserting. With 10 entries a new item makes 11, while at 11
        // the last entry is dropped first, so a new item keeps the list at 11. In either branch a
        // repeat is removed and re-added at the front, leaving the length unchanged.
        if (history.size() <= 10) {
            if (isNew) {//没有重复数据
                history.add(0, data);
                SharedPrefUtil.saveHistory("SentencesHistory", GsonUtils.toJson(history));
            } else {//含有重复需先移除重复项
                history.remove(index);
                history.add(0, data);
                SharedPrefUtil.saveHistory("SentencesHistory", GsonUtils.toJson(history));
            }
        } else {
            if (isNew) {//没有重复数据
                //移除最后一个
                history.remove(history.size() - 1);
                //添加
                history.add(0, data);
                SharedPrefUtil.saveHistory("SentencesHistory", GsonUtils.toJson(history));
            } else {//含有重复需先移除重复项
                history.remove(index);
                history.add(0, data);
                SharedPrefUtil.saveHistory("SentencesHistory", GsonUtils.toJson(history));
            }
        }
    }


}
