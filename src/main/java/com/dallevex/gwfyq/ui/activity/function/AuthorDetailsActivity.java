/*
 * Shows an author's image, name and text from start's extras, and toggles collect state on the
 * server. A tap adds when isCollect is false and removes when it is true. Only a successful answer
 * flips isCollect, redraws the icon and posts a sticky CollectEvent, so a failure leaves
 * everything as it was. The id used for removal lives in the intent extras, where a successful add
 * replaces it.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityAuthorDetailsBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AuthorDetailsActivity extends BaseViewBindingActivity<ActivityAuthorDetailsBinding> {
    /**
     * Changed only by the two success callbacks, so each tap made while a request is pending sends
     * the same request again.
     */
    private boolean isCollect;

    /**
     * infoId is sent when adding to the collection and collectId when removing, so callers must pass
     * both. The initial icon comes from isCollect.
     */
    public static void start(Context context, String infoId, String coverImg, String author, String nr, boolean isCollect, String collectId) {
        Intent intent = new Intent(context, AuthorDetailsActivity.class);
        intent.putExtra("infoId", infoId);
        intent.putExtra("CoverImg", coverImg);
        intent.putExtra("author", author);
        intent.putExtra("Subtitle", nr);
        intent.putExtra("isccollect", isCollect);
        intent.putExtra("collectId", collectId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());

        // Glide loads the cover asynchronously into ivHead, while the text views take their extras
        // as given.
        Glide.with(mContext).load(getIntent().getStringExtra("CoverImg")).into(binding.ivHead);
        binding.tvAuthor.setText(getIntent().getStringExtra("author"));
        binding.tvContent.setText(getIntent().getStringExtra("Subtitle"));

        // The key is "isccollect", exactly as written in start; any other spelling would always
        // read false.
        isCollect = getIntent().getBooleanExtra("isccollect", false);
    }

    @Override
    protected void initView() {
        if (isCollect) binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
        else binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
    }

    @Override
    protected void initData() {
        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollect) delCollect();
                else addCollect();
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Returns null instead of a container from the binding.
        return null;
    }

    private void addCollect() {
        MyHttpRetrofit.addCollect(getIntent().getStringExtra("infoId"), 4, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object myResponse) {
                ToastUtil.showToast("收藏成功");
                // The answer is stored through String.valueOf, so the id is the text of whatever
                // object the response was parsed into.
                isCollect = true;
                // The server answers the new collect's id, which a removal from here sends.
                getIntent().putExtra("collectId", String.valueOf(myResponse));
                binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
                EventBus.getDefault().postSticky(new CollectEvent());
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {

            }
        });
    }

    private void delCollect() {
        // Removal uses the collectId given to start, or the one a collect on this screen answered.
        MyHttpRetrofit.delCollect(getIntent().getStringExtra("collectId"), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object myResponse) {
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
                // Posted sticky, as in addCollect, so a screen that registers later still learns
                // that the collect state changed.
                EventBus.getDefault().postSticky(new CollectEvent());
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
            }
        });
    }
}
