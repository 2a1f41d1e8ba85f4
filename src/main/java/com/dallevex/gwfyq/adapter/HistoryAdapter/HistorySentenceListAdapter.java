/*
 * Binds sentence history rows into item_study_list, showing the subtitle as plain text and
 * "author《title》" as the heading. A list-wide edit mode set by setEditMode toggles per-row
 * checkboxes whose icons follow isSelect, and checkbox taps are forwarded to the
 * OnItemClickListener. Tapping the content area opens SentencesDetailsActivity with the item's id,
 * getChaodai value, author, title and collect fields.
 */
package com.dallevex.gwfyq.adapter.HistoryAdapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemStudyListBinding;
import com.dallevex.gwfyq.ui.activity.function.SentencesDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HistorySentenceListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {


    /**
     * Replaced on every bind, so it refers only to the most recently bound row; the handlers
     * capture data and the holder instead.
     */
    ItemStudyListBinding binding;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 默认非编辑模式
     */
    private static final int EDIT_MODE_OFF = 0;
    int mEditMode = EDIT_MODE_OFF;
    private List<InfoPageBean.ListDTO> history = new ArrayList<>();

    public HistorySentenceListAdapter(Activity activity) {
        super(R.layout.item_study_list);
        mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoPageBean.ListDTO data) {
        binding = ItemStudyListBinding.bind(baseViewHolder.itemView);
        // Unlike the prose list, the subtitle is set as plain text here, so any markup in it is
        // not rendered.
        binding.tvContent.setText(data.getSubtitle());
        binding.tvTitle.setText(data.getAuthor() + "《" + data.getTitle() + "》");

        if (mEditMode == EDIT_MODE_OFF) {
            // 非编辑状态
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                binding.checkBox.setImageResource(R.mipmap.select_yes_icon);
            } else {
                binding.checkBox.setImageResource(R.mipmap.select_no_icon);
            }
        }
        // Wired only when a listener exists at bind time. The listener is responsible for toggling
        // isSelect and refreshing the row.
        if (mOnItemClickListener != null) {
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(data, baseViewHolder.getLayoutPosition());
                }
            });
        }


        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SentencesDetailsActivity.start(getContext(), data.getInfoId(), data.getChaodai(), data.getAuthor(), data.getTitle(), data.isIsccollect(), data.getCollectId());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }

    /**
     * Any nonzero mode means edit mode, and notifyDataSetChanged redraws every row with it.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }

}
