/*
 * Lists saved search entries (historyBean) in item_search_hot and shows each entry's original
 * text. Tapping a row reopens TranslateActivity with the entry's id, the constant 1, its original
 * and translated text, and its collect flag.
 */
package com.dallevex.gwfyq.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.databinding.ItemSearchHotBinding;
import com.dallevex.gwfyq.ui.activity.function.TranslateActivity;

public class SearchHistoryAdapter extends BaseQuickAdapter<historyBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only ever points at the latest bound row.
     */
    ItemSearchHotBinding binding;

    public SearchHistoryAdapter() {
        super(R.layout.item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, historyBean data) {
        binding = ItemSearchHotBinding.bind(baseViewHolder.itemView);
        binding.tvName.setText(data.getOriginal());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TranslateActivity.start(getContext(),data.getId(),1,data.getOriginal(),data.getTranslate(),data.isColl());
                }
            }
        );
    }
}
