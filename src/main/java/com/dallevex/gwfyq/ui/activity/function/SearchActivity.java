/*
 * Handles the search screen, which translates the typed text as it changes and keeps a search
 * history of at most eleven entries. Each non-empty edit asks the translation helper, and its
 * callback puts the result in content and on screen. A search by keyboard action or by tapping the
 * result adds the current text and its translation to the history. If translations are still
 * pending, that search waits for the last one. New entries are first sent to the server, whose id
 * is stored with them; they are then saved as JSON in shared preferences and open the result
 * screen. A swap animation flips the global direction flag that chooses the translation direction.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dallevex.gwfyq.Event.AnimalEvent;
import com.dallevex.gwfyq.Event.TranslateEvent;
import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.adapter.SearchHistoryAdapter;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.databinding.ActivitySearchBinding;
import com.dallevex.gwfyq.fanyi.BaiduTranslateHelp;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//搜索翻译页
public class SearchActivity extends BaseViewBindingActivity<ActivitySearchBinding> {
    private String content = "";
    /**
     * Translations asked for and not yet answered. A search made while one is pending waits for
     * the last answer, which belongs to the text typed.
     */
    private int pendingTranslations;
    /**
     * Set when a search is made while translations are pending; the callback that brings the count
     * to zero consumes it and adds the history entry.
     */
    private boolean searchWhenTranslated;
    //历史记录列表
    private List<historyBean> history = new ArrayList<>();
    //历史记录适配器
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Kept so a tap during a running swap can end both animators before new ones are built.
     */
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;

    //原文文本
    private int originalTextType = 1;
    //译文文本
    private int translateTextType = 2;
    //翻译渠道
    private int translateType = 1;
    //文字版翻译工具
    private BaiduTranslateHelp textTranslateHelp;

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    public void init() {
        // Registration is guarded so that running init again does not register twice for the
        // TranslateEvent subscriber below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBarColor(R.color.transparent);
        //设置状态栏字体图标的颜色：true为黑色；false为白色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        //历史记录列表初始化并赋值
        searchHistoryAdapter = new SearchHistoryAdapter();
        binding.rvHistory.setAdapter(searchHistoryAdapter);
        //流式布局
        binding.rvHistory.setLayoutManager(new FlexboxLayoutManager(this));
        //获取文字版翻译工具
        textTranslateHelp = new BaiduTranslateHelp();
        // Results arrive through this callback, in the order asked, so content changes only when
        // it fires.
        textTranslateHelp.setTranslateTxtListener(new BaiduTranslateHelp.TxtTranslateListener() {
            @Override
            public void result(String txt) {
                content = txt;
                binding.tvContent.setText(txt);
                // Only the answer that brings the count back to zero runs the deferred search. For
                // example, with three edits in flight, the first two answers just update the text,
                // and the third adds the entry.
                if (--pendingTranslations == 0 && searchWhenTranslated) {
                    searchWhenTranslated = false;
                    addHistory(binding.etSearch.getText().toString().trim(), content);
                }
            }
        });
        // Sets the two direction labels once from the global flag; later swaps move these views
        // rather than relabel them.
        upText();
        binding.btClearHistory.setOnClickListener(view -> {
            // Empties the in-memory list, the adapter and the stored preference together, so the
            // next reload also finds nothing.
            history.clear();
            searchHistoryAdapter.setList(history);
            binding.historyLayout.setVisibility(View.GONE);
            SharedPrefUtil.clearHistory("history");
        });
        binding.btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSearch.setText("");
                binding.translateContentLayout.setVisibility(View.GONE);
                binding.tvContent.setText("");
            }
        });
    }

    @Override
    protected void initView() {
        //输入内容搜索监听
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {

                // Only the search action is handled. Returning false leaves the event to the
                // default handling, so the keyboard still acts on it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        //搜索，添加到历史记录
                        if (pendingTranslations > 0) {
                            searchWhenTranslated = true;
                        } else {
                            addHistory(binding.etSearch.getText().toString().trim(), content);
                        }
                    } else {
                        ToastUtil.showToast("请输入关键词");
                    }
                }
                return false;
            }
        });

        //输入框内容监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit starts its own translation and raises the pending count. An
                // emptied field cancels any waiting search and shows the history instead of the
                // result box.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.historyLayout.setVisibility(View.GONE);
                    //进行翻译
                    if (MyApplication.startAnimal) {
                        textTranslateHelp.setFromTo("wyw", "zh");
                    } else {
                        textTranslateHelp.setFromTo("zh", "wyw");
                    }
                    pendingTranslations++;
                    textTranslateHelp.translateTextData(binding.etSearch.getText().toString().trim());
                    binding.translateContentLayout.setVisibility(View.VISIBLE);
                    binding.btClear.setVisibility(View.VISIBLE);
                } else {
                    searchWhenTranslated = false;
                    binding.historyLayout.setVisibility(View.VISIBLE);
                    binding.translateContentLayout.setVisibility(View.GONE);
                    binding.btClear.setVisibility(View.GONE);
                }
            }
        });
        // Loads stored history once the adapter exists, because getHistoryData pushes the list
        // into searchHistoryAdapter.
        getHistoryData();
    }

    @Override
    protected void initData() {
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the result follows the same rule as the search key: it defers while
                // translations are pending and otherwise adds the entry now.
                if (pendingTranslations > 0) {
                    searchWhenTranslated = true;
                } else {
                    addHistory(binding.etSearch.getText().toString().trim(), content);
                }
            }
        });
        binding.ivConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeText(binding.tv1, binding.tv2);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TranslateEvent event) {
        // Another screen changed the stored history, so the list is rebuilt from preferences;
        // getHistoryData replaces history anyway.
        history.clear();
        getHistoryData();
    }

    //获取历史记录存储数据
    private void getHistoryData() {
        // The history is stored as one JSON array under the "history" key; an empty or missing
        // value means no history yet.
        String value = SharedPrefUtil.getHistory("history");
        if (TextUtils.isEmpty(value)) {
            //第一次使用或者没有历史数据，赋予空数组
            history = new ArrayList<>();
        } else {
            //已有历史记录获取json串转换的集合
            history = GsonUtils.fromJsonList(value, historyBean.class);
        }
        // Entries with an empty translation are dropped on load, so they never show. The section
        // is hidden when nothing is left.
        List<historyBean> list = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            if (!TextUtils.isEmpty(history.get(i).getTranslate())) {
                list.add(history.get(i));
            }
        }
        history.clear();
        history.addAll(list);
        searchHistoryAdapter.setList(history);
        if (history.size() == 0) {
            binding.historyLayout.setVisibility(View.GONE);
        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
        }
    }

    //添加翻译历史记录
    private void addHistory(String title, String content) {
        // isNew stays true when no entry has the same translation, and index then stays 0.
        boolean isNew = true;
        int index = 0;
        //判断新添加的译文是否已存在
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getTranslate().equals(content)) {
                isNew = false;
                index = i;
                break;
            }
        }
        // The cap is checked before adding. With 10 entries a new one makes 11. With 11 the last
        // entry is removed first, so the list stays at 11.
        if (history.size() <= 10) {
            //判断是否有相同的
            if (isNew) {
                //不存在就存入并保存到本地缓存
                saveHistoryData(title, content, index);
            } else {
                //已存在，取已有的翻译id
                String id = history.get(index).getId();
                //移除原有的
                history.remove(index);
                //再添加新的
                history.add(0, new historyBean(id, title, content, MyApplication.startAnimal));
                //保存到本地缓存
                SharedPrefUtil.saveHistory("history", GsonUtils.toJson(history));
                searchHistoryAdapter.setList(history);
            }
        } else {
            if (isNew) {
                //不存在就移除最后一条后存入
                history.remove(history.size() - 1);
                saveHistoryData(title, content, index);
            } else {
                //存在则移到第一位，原来的去除
                String id = history.get(index).getId();
                history.remove(index);
                history.add(0, new historyBean(id, title, content, MyApplication.startAnimal));
                //保存到本地缓存
                SharedPrefUtil.saveHistory("history", GsonUtils.toJson(history));
                searchHistoryAdapter.setList(history);
            }
        }
        // Shows the history section, since the list now has at least one entry, or will have one
        // once the server answers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.historyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    //向后台存储翻译记录
    private void saveHistoryData(String title, String content, int index) {
        // Types 1 and 2 are swapped according to the global direction flag, so the server learns
        // which side is the source.
        if (MyApplication.startAnimal) {
            originalTextType = 1;
            translateTextType = 2;
        } else {
            originalTextType = 2;
            translateTextType = 1;
        }
        MyHttpRetrofit.addTranslate(title, originalTextType, content, translateTextType, translateType, new BaseObserver<String>() {
            @Override
            public void onSuccess(String id) {
                //继续放入到列表第一位
                history.add(0, new historyBean(id, title, content, MyApplication.startAnimal));
                //保存到本地缓存
                SharedPrefUtil.saveHistory("history", GsonUtils.toJson(history));
                searchHistoryAdapter.setList(history);
                //跳转到结果页
                String translateId = history.get(index).getId();
                TranslateActivity.start(mActivity, translateId, 1, title, SearchActivity.this.content, false);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    private void changeText(View view1, View view2) {
        // A tap during a swap first ends it, so this swap starts where that one ends.
        if (rightAnimator != null && rightAnimator.isRunning()) {
            leftAnimator.end();
            rightAnimator.end();
        }
        // 计算移动距离
        float distance = view2.getX() - view1.getX();
        // Example: view1 at x=100 with width 80, view2 at x=300 with width 60. Then distance is
        // 200 and widthDiff is 20, so view1 moves +200 and view2 moves -180.
        float widthDiff = view1.getWidth() - view2.getWidth();
        float leftShift;
        float rightShift;
        // 创建动画
        if (distance < 0.0f) {
            rightShift = Math.abs(distance);
            if (widthDiff > 0) {
                leftShift = rightShift + widthDiff;
            } else {
                leftShift = rightShift - Math.abs(widthDiff);
            }
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", leftShift, 0);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", -rightShift, 0);
        } else {
            leftShift = distance;
            if (widthDiff > 0) {
                rightShift = distance - widthDiff;
            } else {
                rightShift = distance + Math.abs(widthDiff);
            }
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", 0, leftShift);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", 0, -rightShift);
        }
        // 移动动画
        leftAnimator.setDuration(500);
        leftAnimator.start();
        rightAnimator.setDuration(500);
        rightAnimator.start();
        // The listener is attached after start, but it is still called when this animator ends.
        // Only the right animator carries it, so the flag flips once per swap.
        rightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag flip and the sticky AnimalEvent let other screens, and later
                // translations here, follow the new direction.
                MyApplication.startAnimal = !MyApplication.startAnimal;
                EventBus.getDefault().postSticky(new AnimalEvent());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    private void upText() {
        if (MyApplication.startAnimal) {
            binding.tv1.setText("白话文");
            binding.tv2.setText("文言文");
        } else {
            binding.tv1.setText("文言文");
            binding.tv2.setText("白话文");
        }
    }
}
