/*
 * Binds each poem entry into a row that shows its title wrapped in 《》 and its dynasty in 【】 before
 * the author. Each row gets two callbacks. A tap on the delete icon goes to OnItemClickListener,
 * and a tap anywhere else on the row goes to OnItemDataClickListener. The host sets both through
 * the setters before rows can be tapped.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemAudioListBinding;

public class AudioListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private OnItemDataClickListener mOnItemDataClickListener;
    private Activity mActivity;

    public AudioListAdapter(Activity activity) {
        super(R.layout.item_audio_list);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(AudioListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemDataClickListener(AudioListAdapter.OnItemDataClickListener listener) {
        this.mOnItemDataClickListener = listener;
    }

    /**
     * Reassigned on every bind, so it only points at the row bound last; the click handlers
     * capture data and holder instead of this field.
     */
    ItemAudioListBinding binding;

    @Override
    protected void convert(BaseViewHolder holder, InfoPageBean.ListDTO data) {
        binding = ItemAudioListBinding.bind(holder.itemView);
        binding.tvTitle.setText("《" + data.getTitle() + "》");
        binding.tvAuthor.setText("【" + data.getChaodai() + "】" + data.getAuthor());
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it reflects any
                // shifts in the list since the row was bound.
                mOnItemClickListener.onItemClick(data, holder.getLayoutPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDataClickListener.onItemDataClick(data, holder.getLayoutPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(InfoPageBean.ListDTO data, int position);
    }
}
