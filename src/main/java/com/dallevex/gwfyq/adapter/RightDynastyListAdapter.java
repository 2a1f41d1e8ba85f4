/*
 * Lists dynasty names as plain text rows with no selected styling. A tap on the name goes to the
 * listener set through setOnItemClickListener, together with the row's position at tap time. Only
 * the name text view takes taps, not the whole row.
 */
package com.dallevex.gwfyq.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.ChaoDaisBean;
import com.dallevex.gwfyq.databinding.ItemRightDynastyListBinding;

public class RightDynastyListAdapter extends BaseQuickAdapter<ChaoDaisBean, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;

    public RightDynastyListAdapter() {
        super(R.layout.item_right_dynasty_list);
    }

    public void setOnItemClickListener(RightDynastyListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Reassigned on each bind, so it only refers to the row bound most recently.
     */
    ItemRightDynastyListBinding binding;

    @Override
    protected void convert(BaseViewHolder holder, ChaoDaisBean data) {
        binding = ItemRightDynastyListBinding.bind(holder.itemView);

        binding.tvTitle.setText(data.getName());

        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(data, holder.getLayoutPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ChaoDaisBean data, int position);
    }
}
