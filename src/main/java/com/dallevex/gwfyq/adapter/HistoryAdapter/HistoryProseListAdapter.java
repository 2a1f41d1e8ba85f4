/*
 * Binds prose history rows into item_prose_list, showing the title wrapped in 《》 and the subtitle
 * rendered from HTML. setEditMode switches every row between a hidden checkbox and one whose icon
 * follows isSelect, then rebinds the whole list; checkbox taps go to the OnItemClickListener with
 * the item and its layout position. Tapping the content area opens ProseDetailsActivity with the
 * item's id, getChaodai value, author, title and collect fields.
 */
package com.dallevex.gwfyq.adapter.HistoryAdapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemProseListBinding;
import com.dallevex.gwfyq.ui.activity.function.ProseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryProseListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {


    /**
     * Reassigned on every bind, so it holds only the last bound row's views; the handlers rely on
     * the captured data and holder instead.
     */
    ItemProseListBinding binding;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 默认非编辑模式
     */
    private static final int EDIT_MODE_OFF = 0;
    int mEditMode = EDIT_MODE_OFF;
    private List<InfoPageBean.ListDTO> history = new ArrayList<>();

    public HistoryProseListAdapter(Activity activity) {
        super(R.layout.item_prose_list);
        mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoPageBean.ListDTO data) {
        binding = ItemProseListBinding.bind(baseViewHolder.itemView);
        binding.tvTitle.setText("《" + data.getTitle() + "》");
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
        // Attached only when a listener exists at bind time, so a listener set later reaches
        // already bound rows only after they rebind. The listener has to change isSelect itself.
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
                ProseDetailsActivity.start(getContext(), data.getInfoId(), data.getChaodai(), data.getAuthor(), data.getTitle(), data.isIsccollect(), data.getCollectId());
            }
        });

    }

    /**
     * Any nonzero mode shows the checkboxes, and the full refresh applies the change to every row.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }
}
