/*
 * Builds the home screen: a header with today's date and its lunar date, tabs that open feature
 * screens or post a camera event, a pair of labels that swap places with an animation, and a list
 * of daily recommendations loaded over the network. EventBus subscribers run on the main thread:
 * CollectEvent reloads the list, and AnimalEvent or Animal3Event rewrite the labels from
 * MyApplication.startAnimal. changeText flips that shared flag when each swap animation ends, so
 * upText and changeText together keep the label text in step with the flag.
 */
package com.dallevex.gwfyq.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dallevex.gwfyq.Event.Animal3Event;
import com.dallevex.gwfyq.Event.AnimalEvent;
import com.dallevex.gwfyq.Event.CameraEvent;
import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.Utils.LunarCalender;
import com.dallevex.gwfyq.adapter.RecommendListAdapter;
import com.dallevex.gwfyq.bean.RecommendBean;
import com.dallevex.gwfyq.databinding.FragmentHomeBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.function.MyCollectionActivity;
import com.dallevex.gwfyq.ui.activity.function.SearchActivity;
import com.dallevex.gwfyq.ui.activity.function.SoundActivity;
import com.dallevex.gwfyq.ui.activity.function.TxtTranslationActivity;
import com.ralvidex.basemodule.BaseViewBindingFragment;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> {

    private RecommendListAdapter adapter;
    private ObjectAnimator leftAnimator, rightAnimator;

    @Override
    public void init(View view) {
        // EventBus throws if a subscriber registers twice, so the check lets init run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        binding.tvTime.setText(formatter.format(new Date()));
        // The lunar text comes from getDayLunar for the current device date.
        binding.tvChineseTime.setText("农历 " + getDayLunar());
        upText();

        // One span in a vertical staggered grid lays the items out as a plain single-column list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.todayView.setLayoutManager(manager);
        adapter = new RecommendListAdapter(mActivity);
        binding.todayView.setAdapter(adapter);

        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky post is kept by EventBus, so a subscriber that registers later still
                // receives the latest CameraEvent.
                EventBus.getDefault().postSticky(new CameraEvent());
            }
        });

        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(mActivity)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // SoundActivity opens only when both permissions are granted; a
                                // partial grant leaves all false and nothing happens here.
                                if (all) {
                                    startActivity(new Intent(mActivity, SoundActivity.class));
                                }
                            }
                        });
            }
        });

        binding.tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, TxtTranslationActivity.class));
            }
        });

        binding.tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MyCollectionActivity.class));
            }
        });

        binding.txtTranslateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchActivity.class));
            }
        });

        binding.ivConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeText(binding.tv1, binding.tv2);
            }
        });

        // Defaults to true, so the VIP banner shows until a false value has been stored.
        Boolean paySwitch = SharedPrefUtil.getBoolean("paySwitch", true);
        if (paySwitch) {
            binding.vipBannerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.vipBannerLayout.setVisibility(View.GONE);
        }

        getEverydayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        getEverydayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnimalEvent event) {
        upText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Animal3Event event) {
        upText();
    }

    private void getEverydayInfo() {
        // On success the adapter's contents are replaced by the fetched list; on failure only the
        // throwable's message is toasted and the current list stays.
        MyHttpRetrofit.getEverydayInfoList(new BaseObserver<List<RecommendBean>>() {
            @Override
            public void onSuccess(List<RecommendBean> recommendBeans) {
                adapter.setList(recommendBeans);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                ToastUtil.showToast(throwable.getMessage());
            }
        });
    }

    public static String getDayLunar() {
        LunarCalender lunarCalender=new LunarCalender();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is passed as 3.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return lunarCalender.getLunarString(year,month,day);
    }

    private void upText() {
        // Writes fixed text for the current flag value without moving the views, so it relies on
        // the swap animation having left the views in a matching state.
        if (MyApplication.startAnimal) {
            binding.tv1.setText("白话文");
            binding.tv2.setText("古   文");
        } else {
            binding.tv1.setText("古   文");
            binding.tv2.setText("白话文");
        }
    }

    private void changeText(View view1, View view2) {
        // A tap during a swap first ends it, so this swap starts where that one ends.
        if (rightAnimator != null && rightAnimator.isRunning()) {
            leftAnimator.end();
            rightAnimator.end();
        }
        // getX includes the current translationX, so after one swap the gap reflects where the
        // views now sit rather than their layout positions.
        float gap = view2.getX() - view1.getX();
        float widthDifference = view1.getWidth() - view2.getWidth();

        // A negative gap means an earlier swap left the views crossed, and both animators run from
        // that swap's translations back to 0. With the values traced below, view1 sits at 300 and
        // view2 at 80, so gap is -220 and widthDifference is -20. view1 then goes from 200 to 0
        // and view2 from -220 to 0.
        if (gap < 0) {
            float offset = Math.abs(gap);
            offset = widthDifference > 0 ? offset + widthDifference : offset - Math.abs(widthDifference);
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", offset, 0f);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", gap, 0f);
        } else {
            // First swap, example: view1 at x=100 with width 60 and view2 at x=300 with width 80
            // give gap 200 and widthDifference -20, so offset is 220. view1 moves from 0 to 200
            // and view2 from 0 to -220.
            float offset = gap;
            offset = widthDifference > 0 ? offset - widthDifference : offset + Math.abs(widthDifference);
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", 0f, gap);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", 0f, -offset);
        }
        leftAnimator.setDuration(500);
        leftAnimator.start();
        rightAnimator.setDuration(500);
        rightAnimator.start();
        rightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Toggles the flag for every completed or force-ended swap, which is the value
                // upText reads next.
                MyApplication.startAnimal = !MyApplication.startAnimal;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
