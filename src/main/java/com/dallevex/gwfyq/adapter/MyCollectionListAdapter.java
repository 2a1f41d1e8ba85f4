/*
 * Renders saved collection items, each in one of five layouts chosen by its type, with an optional
 * check icon for multi-select. mEditMode is shared by all rows. At EDIT_MODE_OFF the check icon is
 * hidden. Any other value shows it, using the selected or unselected image according to the item's
 * isSelect flag. setEditMode stores the mode and rebinds every row. Tap handlers for the check
 * icon and the row body are attached only if the matching listener was set before the row was
 * bound.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.CollectPageBean;
import com.dallevex.gwfyq.databinding.ItemCollectionListBinding;

public class MyCollectionListAdapter extends BaseQuickAdapter<CollectPageBean.ListDTO, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;
    private OnCheckClickListener mOnCheckClickListener;

    public MyCollectionListAdapter(Activity activity) {
        super(R.layout.item_collection_list);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(MyCollectionListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnCheckClickListener(MyCollectionListAdapter.OnCheckClickListener listener) {
        this.mOnCheckClickListener = listener;
    }

    ItemCollectionListBinding binding;
    /**
     * Starts off; only zero counts as off, so any non-zero mode turns the check icons on.
     */
    int mEditMode = EDIT_MODE_OFF;
    private static final int EDIT_MODE_OFF = 0;

    @Override
    protected void convert(BaseViewHolder holder, CollectPageBean.ListDTO data) {
        binding = ItemCollectionListBinding.bind(holder.itemView);
        if (mEditMode == EDIT_MODE_OFF) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                binding.checkBox.setImageResource(R.mipmap.select_yes_icon);
            } else {
                binding.checkBox.setImageResource(R.mipmap.select_no_icon);
            }
        }

        // All five layouts are hidden first because a recycled row may still show the layout of an
        // earlier item; the branch below then reveals exactly one.
        binding.tabLayout1.setVisibility(View.GONE);
        binding.tabLayout2.setVisibility(View.GONE);
        binding.tabLayout3.setVisibility(View.GONE);
        binding.tabLayout4.setVisibility(View.GONE);
        binding.tabLayout5.setVisibility(View.GONE);

        // Type 1 reads the translate part of the item; every other type reads the info part.
        if (data.getType() == 1) {
            binding.tabLayout1.setVisibility(View.VISIBLE);
            binding.tv1.setText(data.getTranslate().getOriginalText());
            binding.tv2.setText(data.getTranslate().getTranslateText());
        } else if (data.getType() == 2) {
            binding.tabLayout2.setVisibility(View.VISIBLE);
            binding.tvName.setText(data.getInfo().getAuthor() + "《" + data.getInfo().getTitle() + "》");
            binding.tvContent.setText(Html.fromHtml(data.getInfo().getSubtitle()));
        } else if (data.getType() == 3) {
            binding.tabLayout3.setVisibility(View.VISIBLE);
            binding.tvName3.setText(Html.fromHtml(data.getInfo().getSubtitle()));
            binding.tvContent3.setText(data.getInfo().getAuthor() + "《" + data.getInfo().getTitle() + "》");
        } else if (data.getType() == 4) {
            // Type 4 shows tabLayout5 and loads the first cover image, or the default image when
            // there is none.
            binding.tabLayout5.setVisibility(View.VISIBLE);
            if (data.getInfo().getResourceIn().getCoverImg().size() == 0) {
                Glide.with(getContext()).load(R.mipmap.author_default_image).into(binding.ivHead);
            } else {
                Glide.with(getContext()).load(data.getInfo().getResourceIn().getCoverImg().get(0)).into(binding.ivHead);
            }
            binding.tvName5.setText(data.getInfo().getAuthor());
            binding.tvContent5.setText(Html.fromHtml(data.getInfo().getSubtitle()));
        } else {
            binding.tabLayout4.setVisibility(View.VISIBLE);
            binding.tvName4.setText(data.getInfo().getAuthor() + "《" + data.getInfo().getTitle() + "》");
            binding.tvContent4.setText(Html.fromHtml(data.getInfo().getSubtitle()));
        }

        // A listener set after rows were bound takes effect only for rows bound later, such as
        // after setEditMode triggers a rebind.
        if (mOnCheckClickListener != null) {
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCheckClickListener.onCheckClick(data, holder.getLayoutPosition());
                }
            });
        }

        if (mOnItemClickListener != null) {
            binding.collectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(data, holder.getLayoutPosition());
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClick(CollectPageBean.ListDTO data, int position);
    }

    public interface OnCheckClickListener {
        void onCheckClick(CollectPageBean.ListDTO data, int position);
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // notifyDataSetChanged rebinds all rows, so the check icons appear or hide together.
        notifyDataSetChanged();
    }
}
