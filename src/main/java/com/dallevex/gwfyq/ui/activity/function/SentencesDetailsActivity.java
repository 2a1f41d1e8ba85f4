/*
 * Shows one poem's details, given an info id plus dynasty, author and title passed as intent
 * extras. A line built from these colours the bracketed title. The body, translation and
 * appreciation text are fetched from the server. The collect icon toggles between adding and
 * removing a collect. The add stores the returned collect id back into the intent, so a later
 * removal in the same screen can use it. Both actions post a sticky CollectEvent.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.bean.InfoContentBean;
import com.dallevex.gwfyq.databinding.ActivitySentencesDetailsBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

//诗词详情页
public class SentencesDetailsActivity extends BaseViewBindingActivity<ActivitySentencesDetailsBinding> {
    private boolean isCollect = false;


    //跳转
    public static void start(Context context, String id, String chaodai, String author, String title, boolean isCollect, String collectId) {
        Intent intent = new Intent(context, SentencesDetailsActivity.class);
        intent.putExtra("infoId", id);
        intent.putExtra("chaodai", chaodai);
        intent.putExtra("author", author);
        intent.putExtra("title", title);
        // The key "isccollect" must match the one init reads; a mismatch would always give false.
        intent.putExtra("isccollect", isCollect);
        intent.putExtra("collectId", collectId);
        context.startActivity(intent);
    }

    //匹配搜索文本改颜色
    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first occurrence is coloured. For example, for "出自AB《C》" with keyword "《C》",
        // indexOf is 4 and the span covers 4 to 7.
        int indexOf = text.indexOf(keyword);
        if (indexOf != -1) { // ！=-1表示含有，=-1表示不含有
            builder.setSpan(new ForegroundColorSpan(color), indexOf, indexOf + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        //设置状态栏字体图标的颜色：true为黑色；false为白色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        isCollect = getIntent().getBooleanExtra("isccollect", false);
        // The title is wrapped in book-title brackets both in the line and in the keyword, so the
        // match finds exactly the title part.
        String titleStr = "《" + getIntent().getStringExtra("title") + "》";
        String content = "出自" + getIntent().getStringExtra("chaodai") + getIntent().getStringExtra("author") + titleStr;
        binding.tvAuthor.setText(matcherSearchText(Color.parseColor("#CA9664"), content, titleStr));
        // The text views stay empty until this answers; a failure is ignored and leaves them
        // empty.
        MyHttpRetrofit.getInfoContent(getIntent().getStringExtra("infoId"), new BaseObserver<InfoContentBean>() {
            @Override
            public void onSuccess(InfoContentBean data) {
                binding.tvContent.setText(data.getContent());
                binding.tvExplain.setText(data.getTranslateText());
                binding.tvAppreciation.setText(data.getAppreciateText());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    @Override
    protected void initView() {
        // The initial icon comes from the isCollect launch extra; taps later update both the flag
        // and the icon.
        if (isCollect) {
            binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
        } else {
            binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
        }
    }

    @Override
    protected void initData() {
        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which call is made depends on the current flag, which each success updates, so
                // repeated taps alternate between add and remove.
                if (isCollect) {
                    delCollect();
                } else {
                    addCollect();
                }
            }
        });
    }

    //收藏
    private void addCollect() {
        // The 2 passed here is the collect type value this screen sends to the server.
        MyHttpRetrofit.addCollect(getIntent().getStringExtra("infoId"), 2, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast("收藏成功");
                isCollect = true;
                // The server answers the new collect's id, which a removal from here sends.
                getIntent().putExtra("collectId", String.valueOf(data));
                binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
                // Sticky posting lets screens that subscribe later still receive that collects
                // changed.
                EventBus.getDefault().postSticky(new CollectEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    //取消收藏
    private void delCollect() {
        // Removal uses the collectId extra (set again by a collect here), not infoId.
        MyHttpRetrofit.delCollect(getIntent().getStringExtra("collectId"), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast("取消收藏");
                // On failure neither the flag nor the icon changes, so the screen keeps its last
                // known state.
                isCollect = false;
                binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
                EventBus.getDefault().postSticky(new CollectEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

}
