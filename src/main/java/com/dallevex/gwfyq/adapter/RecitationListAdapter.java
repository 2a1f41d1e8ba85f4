/*
 * Shows recitation entries with the title in 《》, the dynasty and author, a cover image and a
 * play-state icon. Row taps go to the listener set through setOnItemClickListener, together with
 * the position at tap time. The icon follows the item's isSelect flag. To switch it, the caller
 * changes that flag and refreshes the row.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemRecitationListBinding;

public class RecitationListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;

    public RecitationListAdapter(Activity activity) {
        super(R.layout.item_recitation_list);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(RecitationListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    ItemRecitationListBinding binding;

    @Override
    protected void convert(BaseViewHolder holder, InfoPageBean.ListDTO data) {
        binding = ItemRecitationListBinding.bind(holder.itemView);
        binding.tvTitle.setText("《" + data.getTitle() + "》");
        binding.tvAuthor.setText("【" + data.getChaodai() + "】" + data.getAuthor());
        // A null or empty cover list gets the default image. Otherwise the first entry loads.
        if (data.getResourceIn().getCoverImg() == null || data.getResourceIn().getCoverImg().isEmpty()) {
            Glide.with(getContext()).load(R.mipmap.author_default_image).into(binding.ivHead);
        } else {
            Glide.with(mActivity).load(data.getResourceIn().getCoverImg().get(0)).into(binding.ivHead);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time, so it matches the row's current place even
                // after inserts or removals.
                mOnItemClickListener.onItemClick(data, holder.getLayoutPosition());
            }
        });
        // A selected item shows s_play_icon and any other shows pause_icon; both branches set the
        // image so a recycled row does not keep the previous icon.
        if (data.isSelect()) {
            binding.ivAudioIcon.setImageResource(R.mipmap.s_play_icon);
        } else {
            binding.ivAudioIcon.setImageResource(R.mipmap.pause_icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }
}
