/*
 * Shows author entries with the author's name, first cover image and HTML subtitle. When an entry
 * is tapped, it is recorded in a recent-history list kept in shared preferences under
 * "AuthorHistory", and then the author detail screen opens. getHistoryData reloads the saved JSON
 * and drops entries that have no infoId. addHistory then puts the tapped entry first and writes
 * the list back. The history field is replaced on each tap, so it only holds the state loaded for
 * the latest tap.
 */
package com.dallevex.gwfyq.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.bean.InfoPageBean;
import com.dallevex.gwfyq.databinding.ItemAuthorListBinding;
import com.dallevex.gwfyq.ui.activity.function.AuthorDetailsActivity;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthorListAdapter extends BaseQuickAdapter<InfoPageBean.ListDTO, BaseViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;

    public AuthorListAdapter(Activity activity) {
        super(R.layout.item_author_list);
        this.mActivity = activity;
    }

    public void setOnItemClickListener(AuthorListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    ItemAuthorListBinding binding;
    private List<InfoPageBean.ListDTO> history = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, InfoPageBean.ListDTO data) {
        binding = ItemAuthorListBinding.bind(holder.itemView);
        binding.tvTitle.setText(data.getAuthor());

        // An empty cover list falls back to the bundled default image; the same check below passes
        // null as the cover to the detail screen.
        if (data.getResourceIn().getCoverImg().size() == 0) {
            Glide.with(getContext()).load(R.mipmap.author_default_image).into(binding.ivAuthor);
        } else {
            Glide.with(getContext()).load(data.getResourceIn().getCoverImg().get(0)).into(binding.ivAuthor);
        }
        binding.tvContent.setText(Html.fromHtml(data.getSubtitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is saved before the detail screen is started.
                getHistoryData(data.getInfoId(), data);
                AuthorDetailsActivity.start(getContext(), data.getInfoId(),
                        data.getResourceIn().getCoverImg().size() == 0 ? null : data.getResourceIn().getCoverImg().get(0), data.getAuthor(),
                        data.getSubtitle(), data.isIsccollect(), data.getCollectId());
            }
        });
    }

    private void getHistoryData(String infoId, InfoPageBean.ListDTO listDTO) {
        String historyData = SharedPrefUtil.getHistory("AuthorHistory");
        // No saved history, or an empty string, starts a fresh list.
        if (TextUtils.isEmpty(historyData)) {
            history = new ArrayList<>();
        } else {
            history = GsonUtils.fromJsonList(historyData, InfoPageBean.ListDTO.class);
        }
        List<InfoPageBean.ListDTO> datas = new ArrayList<>();
        // Entries with a null or empty infoId are dropped here, which is what lets addHistory call
        // equals on every stored infoId.
        for (int i = 0; i < history.size(); i++) {
            if (!TextUtils.isEmpty(history.get(i).getInfoId())) {
                datas.add(history.get(i));
            }
        }
        history.clear();
        history.addAll(datas);
        addHistory(infoId, listDTO);
    }

    private void addHistory(String infoId, InfoPageBean.ListDTO listDTO) {
        boolean isNew = true;
        int repeatIndex = 0;
        // Only the first match is taken; the search stops there.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getInfoId().equals(infoId)) {
                isNew = false;
                repeatIndex = i;
                break;
            }
        }
        // The cap is checked on the size before adding. At 10 or fewer, a new entry grows the
        // list, so it can reach 11. At 11, a new entry first drops the last and oldest one, so the
        // size stays at 11. For example, 11 saved entries plus a new author give 10 old ones with
        // the new one at the front.
        if (history.size() <= 10) {
            if (isNew) {
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("AuthorHistory", GsonUtils.toJson(history));
            } else {
                // A repeat is moved to the front, storing the freshly tapped object in place of
                // the saved copy, and the size does not change.
                history.remove(repeatIndex);
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("AuthorHistory", GsonUtils.toJson(history));
            }
        } else {
            if (isNew) {
                history.remove(history.size() - 1);
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("AuthorHistory", GsonUtils.toJson(history));

            } else {
                history.remove(repeatIndex);
                history.add(0, listDTO);
                SharedPrefUtil.saveHistory("AuthorHistory", GsonUtils.toJson(history));

            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(InfoPageBean.ListDTO data, int position);
    }
}
