/*
 * Binds recitation history rows into item_history_recitation_list, showing the title in 《》, the
 * getChaodai value in 【】 before the author, and a head image loaded with Glide. As in the other
 * history lists, a shared edit mode set through setEditMode shows per-row checkboxes drawn from
 * isSelect, and checkbox taps are handed to the OnItemClickListener. Tapping the content area
 * opens RecitationDetailsActivity with the item's text fields, its first audio entry, its layout
 * position and its collect flag.
 */
package com.dallevex.gwfyq.adapter.HistoryAdapter;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemHistoryRecitationListBinding;
import com.dallevex.gwfyq.ui.activity.function.RecitationDetailsActivity;

public class HistoryRecitationListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {

    /**
     * Replaced on every bind, so it points only at the latest bound row; the listeners use the
     * captured data and holder rather than this field.
     */
    ItemHistoryRecitationListBinding binding;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 默认非编辑模式
     */
    private static final int EDIT_MODE_OFF = 0;
    int mEditMode = EDIT_MODE_OFF;
    private Activity mActivity;

    public HistoryRecitationListAdapter(Activity activity) {
        super(R.layout.item_history_recitation_list);
        mActivity = activity;
    }



    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoPageBean.ListDTO data) {
        binding = ItemHistoryRecitationListBinding.bind(baseViewHolder.itemView);
        binding.tvTitle.setText("《" + data.getTitle() + "》");
        binding.tvAuthor.setText("【" + data.getChaodai() + "】" + data.getAuthor());
        // A null or empty cover list shows the default image, so a recycled row keeps no earlier
        // cover. getResourceIn() must still be non-null.
        if (data.getResourceIn().getCoverImg() != null && !data.getResourceIn().getCoverImg().isEmpty()) {
            Glide.with(getContext()).load(data.getResourceIn().getCoverImg().get(0)).into(binding.ivHead);
        } else {
            Glide.with(getContext()).load(R.mipmap.author_default_image).into(binding.ivHead);
        }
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
        // Bound only if the listener is set before convert runs. The adapter leaves isSelect
        // unchanged, so the listener must toggle it and refresh the row.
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
                // getResourceIn().getAudio() must hold at least one entry, since get(0) throws on
                // an empty list. The position passed is the row's layout position, read at tap
                // time.
                RecitationDetailsActivity.start(getContext(),data.getInfoId(),data.getAuthor(),data.getTitle(),data.getChaodai(),data.getSubtitle(),data.getResourceIn().getAudio().get(0),baseViewHolder.getLayoutPosition(),data.isIsccollect());
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }

    /**
     * Rebinds all rows so checkbox visibility changes everywhere at once.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }

}
