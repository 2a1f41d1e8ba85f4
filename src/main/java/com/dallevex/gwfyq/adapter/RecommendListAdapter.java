/*
 * Shows recommended works with title, author and an HTML subtitle. A row tap goes straight to the
 * prose detail screen, passing the item's id, dynasty, author, title and collection state rather
 * than going through a callback.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.RecommendBean;
import com.dallevex.gwfyq.databinding.ItemRecommendListBinding;
import com.dallevex.gwfyq.ui.activity.function.ProseDetailsActivity;

public class RecommendListAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;

    public RecommendListAdapter(Activity activity) {
        super(R.layout.item_recommend_list);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(RecommendListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    ItemRecommendListBinding binding;

    @Override
    protected void convert(BaseViewHolder holder, RecommendBean data) {
        binding = ItemRecommendListBinding.bind(holder.itemView);
        binding.tvName.setText(data.getTitle());
        binding.tvAuthor.setText(data.getAuthor());
        // Html.fromHtml turns the subtitle's markup into styled text instead of showing the raw
        // tags.
        binding.tvContent.setText(Html.fromHtml(data.getSubtitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the prose list, no history entry is recorded before this screen opens.
                ProseDetailsActivity.start(getContext(), data.getInfoId(), data.getChaodai(),
                        data.getAuthor(), data.getTitle(), data.isIsccollect(), data.getCollectId());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(RecommendBean data, int position);
    }
}
