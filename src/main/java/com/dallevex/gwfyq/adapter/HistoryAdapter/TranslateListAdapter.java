/*
 * Binds history entries into list rows that show original and translated text, a selection icon
 * that follows the adapter's edit mode, and a tappable content area. A tap on the icon goes to the
 * OnItemClickListener, and a tap on the content opens TranslateActivity with the entry's data.
 * setEditMode changes the shared mode and rebinds every row.
 */
package com.dallevex.gwfyq.adapter.HistoryAdapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.databinding.ItemTranslateListBinding;
import com.dallevex.gwfyq.ui.activity.function.TranslateActivity;

/**
 * Lists history entries with original and translated text. Any edit mode other than
 * EDIT_MODE_OFF shows a per-row selection icon.
 */
public class TranslateListAdapter extends BaseQuickAdapter<historyBean, BaseViewHolder> {

    /**
     * Read only inside convert, so it takes effect on rows bound after it is set; rows already on
     * screen keep their old handler until they are rebound.
     */
    private OnItemClickListener mOnItemClickListener;

    public TranslateListAdapter(Activity mActivity) {
        super(R.layout.item_translate_list);
        this.mActivity = mActivity;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private static final int EDIT_MODE_OFF = 0;
    int mEditMode = EDIT_MODE_OFF;
    ItemTranslateListBinding binding;
    private Activity mActivity;

    @Override
    protected void convert(BaseViewHolder holder, historyBean data) {
        // Overwritten on each bind, so this field refers only to the row bound most recently; the
        // click handlers below capture data and holder instead.
        binding = ItemTranslateListBinding.bind(holder.itemView);
        binding.tv1.setText(data.getOriginal());
        binding.tv2.setText(data.getTranslate());
        if (mEditMode == EDIT_MODE_OFF) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            // The icon mirrors isSelect, which this adapter never changes, so the icon updates
            // only after the flag is changed and the row is rebound.
            if (data.isSelect()) {
                binding.checkBox.setImageResource(R.mipmap.select_yes_icon);
            } else {
                binding.checkBox.setImageResource(R.mipmap.select_no_icon);
            }
        }
        if (mOnItemClickListener != null) {
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place rather than where it was when bound.
                    mOnItemClickListener.onItemClick(data, holder.getLayoutPosition());
                }
            });
        }
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TranslateActivity.start(getContext(), data.getId(), 1, data.getOriginal(), data.getTranslate(), data.isColl());

            }
        });
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // Rebinds every row so each icon's visibility matches the new mode.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(historyBean item, int position);
    }

}
