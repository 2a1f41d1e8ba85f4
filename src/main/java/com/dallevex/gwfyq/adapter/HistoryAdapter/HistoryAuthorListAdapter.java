/*
 * Binds saved author history rows from InfoPageBean.ListDTO items into item_author_list, showing
 * the name, the subtitle rendered from HTML and a cover loaded with Glide. An edit mode shared by
 * all rows and switched through setEditMode shows a checkbox whose icon follows each item's
 * isSelect flag, and checkbox taps go to the registered OnItemClickListener. Tapping the content
 * area opens AuthorDetailsActivity with the item's id, first cover or null, name, subtitle and
 * collect fields.
 */
package com.dallevex.gwfyq.adapter.HistoryAdapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemAuthorListBinding;
import com.dallevex.gwfyq.ui.activity.function.AuthorDetailsActivity;

public class HistoryAuthorListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {

    /**
     * Overwritten on every convert, so it refers only to the most recently bound row; the click
     * handlers below capture data and the holder instead of this field.
     */
    ItemAuthorListBinding binding;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 默认非编辑模式
     */
    private static final int EDIT_MODE_OFF = 0;
    /**
     * Any value other than EDIT_MODE_OFF counts as edit mode in convert.
     */
    int mEditMode = EDIT_MODE_OFF;

    private Activity mActivity;

    public HistoryAuthorListAdapter(Activity activity) {
        super(R.layout.item_author_list);
        mActivity = activity;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoPageBean.ListDTO data) {
        binding = ItemAuthorListBinding.bind(baseViewHolder.itemView);
        binding.tvTitle.setText(data.getAuthor());
        // getResourceIn() and its cover list must be non-null. An empty list shows the default
        // image, as the author list does; otherwise the first image, which is also passed on tap.
        if (data.getResourceIn().getCoverImg().size() == 0) {
            Glide.with(getContext()).load(R.mipmap.author_default_image).into(binding.ivAuthor);
        } else {
            Glide.with(getContext()).load(data.getResourceIn().getCoverImg().get(0)).into(binding.ivAuthor);
        }
        // Html.fromHtml turns markup in the subtitle into styled text, while the detail screen
        // receives the raw subtitle string.
        binding.tvContent.setText(Html.fromHtml(data.getSubtitle()));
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
        // Wired only if a listener was set before this row was bound. The adapter never flips
        // isSelect itself, so the listener must update it and refresh the row for the icon to
        // change.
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
                AuthorDetailsActivity.start(getContext(), data.getInfoId(), data.getResourceIn().getCoverImg().size() == 0 ? null : data.getResourceIn().getCoverImg().get(0),
                        data.getAuthor(), data.getSubtitle(), data.isIsccollect(), data.getCollectId());
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }

    /**
     * notifyDataSetChanged rebinds every row, so all checkboxes appear or hide together.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }


}
