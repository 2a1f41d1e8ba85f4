/*
 * Lists dynasties as tags. A tag is filled gold with white text when its bean is marked selected,
 * and light grey with grey text otherwise. Taps on the tag go to the listener set through
 * setOnItemClickListener. The adapter only reads the selection flag; changing the flag and
 * refreshing the rows is up to the caller.
 */
package com.dallevex.gwfyq.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.ChaoDaisBean;
import com.dallevex.gwfyq.databinding.ItemDynastyListBinding;

public class DynastyListAdapter extends BaseQuickAdapter<ChaoDaisBean, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;

    public DynastyListAdapter() {
        super(R.layout.item_dynasty_list);
    }

    public void setOnItemClickListener(DynastyListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    ItemDynastyListBinding binding;

    @Override
    protected void convert(BaseViewHolder holder, ChaoDaisBean data) {
        binding = ItemDynastyListBinding.bind(holder.itemView);
        binding.tvTitle.setText(data.getName());
        // Both branches set the background and the text color, since a recycled row may still
        // carry the other state's styling.
        if (data.isSelect()) {
            binding.tvTitle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D0AC54")).intoBackground();
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.tvTitle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F7F8FA")).intoBackground();
            binding.tvTitle.setTextColor(Color.parseColor("#999999"));
        }


        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                mOnItemClickListener.onItemClick(data, holder.getLayoutPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ChaoDaisBean data, int position);
    }
}
