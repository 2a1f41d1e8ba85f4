/*
 * RecyclerView adapter over a list of VipList plans, each shown in vip_price_list_item with its
 * name, price, discount note and a struck-through original price. The field index marks the
 * highlighted plan, and onBindViewHolder gives that row a different background and text color.
 * Tapping a plan updates index, reports the plan's time message and position to the
 * OnItemClickListener, and restyles the tapped row. The constructor's list is stored as given, and
 * its size drives getItemCount.
 */
package com.dallevex.gwfyq.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.VipList;

import java.util.List;

public class VipPriceListAdapter extends RecyclerView.Adapter<VipPriceListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<VipList> mFruitList;
    /**
     * Position of the highlighted plan; the starting value 2 selects the third row before any tap.
     */
    private int index = 2;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView price;
        TextView bottomMsg;
        TextView original_price;//原价
        TextView tv_price_symbol;
        RelativeLayout vip_price;
        ShapeTextView img_years_prompt;//折扣
        ShapeLinearLayout lr_original_price;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            price = (TextView) view.findViewById(R.id.tv_price);
            bottomMsg = (TextView) view.findViewById(R.id.tv_bottomMsg);
            tv_price_symbol = (TextView) view.findViewById(R.id.tv_price_symbol);
            original_price = (TextView) view.findViewById(R.id.tv_original_price);
            vip_price = (RelativeLayout) view.findViewById(R.id.rl_vip_price);
            img_years_prompt = (ShapeTextView) view.findViewById(R.id.img_years_prompt);
            lr_original_price = (ShapeLinearLayout) view.findViewById(R.id.lr_original_price);
        }
    }

    public VipPriceListAdapter(List<VipList> fruitList) {
        mFruitList = fruitList;
    }

    @Override
    public VipPriceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.vip_price_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        VipList chapterEntity = mFruitList.get(position);

        String[] priceSplit;
        holder.name.setText(chapterEntity.getTimeMsg());
        /** 点折信息 */
        holder.bottomMsg.setText(chapterEntity.getBottomMsg());

        // The string form of the price decides the text. Exactly 0.01 is shown in full; otherwise
        // only the part before the first dot is kept, so a price whose string is 98.0 shows 98,
        // and a string with no dot is shown whole.
        if (String.valueOf(chapterEntity.getPrice()).equals("0.01")) {
            holder.price.setText(chapterEntity.getPrice() + "");
        } else {
            priceSplit = String.valueOf(chapterEntity.getPrice()).split("\\.");//点号要加转义字符用两个反斜杠
            if (priceSplit.length > 1) {
                holder.price.setText(priceSplit[0]);
            } else {
                holder.price.setText(chapterEntity.getPrice() + "");
            }
        }
        /** 原价格 */
        String priceOld = "原价" + chapterEntity.getOldPrice() + "元";
        SpannableString spanText = new SpannableString(priceOld);
        // The strikethrough covers the whole label, from 0 to its length, including the 原价 prefix
        // and the 元 suffix.
        spanText.setSpan(new StrikethroughSpan(), 0, priceOld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.original_price.setText(spanText);

        /** 默认年会员样式 */
        if (position == 2) {
            holder.img_years_prompt.setVisibility(View.VISIBLE);
        } else {
            holder.img_years_prompt.setVisibility(View.GONE);
        }


        // Each bind sets the selected or unselected background and all three text colors, so a
        // recycled holder never keeps the previous row's look.
        if (position == index) {
            holder.vip_price.setBackgroundResource(R.drawable.vip_price_list_yes_style);
            holder.name.setTextColor(Color.parseColor("#886633"));

            holder.tv_price_symbol.setTextColor(Color.parseColor("#886633"));
            holder.price.setTextColor(Color.parseColor("#886633"));
        } else {
            holder.vip_price.setBackgroundResource(R.drawable.vip_price_list_no_style);
            holder.name.setTextColor(Color.parseColor("#333333"));

            holder.tv_price_symbol.setTextColor(Color.parseColor("#333333"));
            holder.price.setTextColor(Color.parseColor("#333333"));
        }

        // The handler is attached only when a listener is already set at bind time.
        if (mOnItemClickListener != null) {
            holder.vip_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    // index is updated before the listener runs, so a listener that refreshes the
                    // list sees the new selection. Only this holder is restyled here, and other
                    // rows keep their previous background until they rebind.
                    index = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(chapterEntity.getTimeMsg(), pos);

                    // position is the bind-time value captured by the closure, while index is the
                    // current layout position; the highlight is applied only when the two match.
                    if (position == index) {
                        holder.vip_price.setBackgroundResource(R.drawable.vip_price_list_yes_style);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

}
