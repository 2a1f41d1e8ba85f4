/*
 * Loads a list of names from the server into a three-column grid, keeps one of them marked as
 * selected, and when tvComplete is tapped hands the selected bean and its index to the subclass's
 * transformation before closing. The load callback, the item-click listener and the complete
 * button all share the adapter, list, mData and mPosition.
 */
package com.dallevex.gwfyq.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.adapter.DynastyListAdapter;
import com.dallevex.gwfyq.bean.ChaoDaisBean;
import com.dallevex.gwfyq.databinding.PopupDynastyBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.request.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class  DynastyPopup extends BasePopupWindow {
    PopupDynastyBinding binding;
    private List<ChaoDaisBean> list = new ArrayList<>();
    /**
     * Stays null until a load returns at least one name, so after an empty or failed load the
     * complete button passes null with index 0.
     */
    private ChaoDaisBean mData;
    private DynastyListAdapter adapter;
    private int mPosition = 0;

    public DynastyPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_dynasty);
    }

    @Override
    public void onViewCreated(@NonNull View contentview) {
        super.onViewCreated(contentview);
        binding = PopupDynastyBinding.bind(contentview);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);//3个列
        binding.mPicRecyclerView.setLayoutManager(layoutManager);//设置为3列的网格布局对象
        adapter = new DynastyListAdapter();
        binding.mPicRecyclerView.setAdapter(adapter);

        // On success the first name starts selected. For three names the flags are true, false,
        // false; mData gets its own bean for the first name, and mPosition keeps 0.
        MyHttpRetrofit.getChaoDaiList(4, new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> dynastyNames) {
                for (int i = 0; i < dynastyNames.size(); i++) {
                    if (i == 0) {
                        list.add(new ChaoDaisBean(dynastyNames.get(i), true));
                        mData = new ChaoDaisBean(dynastyNames.get(i), true);
                    } else {
                        list.add(new ChaoDaisBean(dynastyNames.get(i), false));
                    }
                }
                adapter.setList(list);
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {

            }
        });

        adapter.setOnItemClickListener(new DynastyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChaoDaisBean bean, int position) {
                // Every flag is cleared before the tapped one is set, which leaves exactly one
                // selection. position indexes list, the same list the adapter was given.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.setList(list);
                mData = bean;
                mPosition = position;
            }
        });

        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transformation(mData, mPosition);
                dismiss();
            }
        });
    }

    public abstract void transformation(ChaoDaisBean data, int pos);
}
