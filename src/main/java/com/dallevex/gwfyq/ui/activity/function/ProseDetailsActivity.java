/*
 * Shows one piece of writing: the title and a 【dynasty】author line come from the launching Intent,
 * and the body and its translation are fetched by infoId and rendered from HTML. A collect button
 * toggles the item through the server, with the isCollect field as the current state. Each
 * successful add or remove updates the icon and posts a sticky CollectEvent.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.Event.CollectEvent;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.bean.InfoContentBean;
import com.dallevex.gwfyq.databinding.ActivityProseDetailsBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ProseDetailsActivity extends BaseViewBindingActivity<ActivityProseDetailsBinding> {

    /**
     * Set from the start extra in init, then changed only when a server call succeeds.
     */
    private boolean isCollect;

    /**
     * The boolean is stored under "isccollect", the same key init reads back; collectId is what a
     * removal sends until an add from this screen replaces it.
     */
    public static void start(Context context,String infoId,String chaodai,String author,String title,boolean isCollect,String collectId) {
        Intent starter = new Intent(context, ProseDetailsActivity.class);
        starter.putExtra("infoId",infoId);
        starter.putExtra("chaodai",chaodai);
        starter.putExtra("author",author);
        starter.putExtra("title",title);
        starter.putExtra("isccollect",isCollect);
        starter.putExtra("collectId",collectId);
        context.startActivity(starter);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        // Builds a line such as "【X】Y" from the chaodai and author extras; a missing extra shows
        // as "null" through string concatenation.
        binding.tvAuthor.setText("【"+getIntent().getStringExtra("chaodai")+"】"+getIntent().getStringExtra("author"));
        isCollect = getIntent().getBooleanExtra("isccollect",false);

        // Fills the body only on success; on failure the error message is toasted and the text
        // views keep whatever the layout gives them.
        MyHttpRetrofit.getInfoContent(getIntent().getStringExtra("infoId"), new BaseObserver<InfoContentBean>() {
            @Override
            public void onSuccess(InfoContentBean result) {
                // Html.fromHtml turns the server's markup into styled text for both the body and
                // the translation.
                binding.tvContent.setText(Html.fromHtml(result.getContent()));
                binding.tvTranslation.setText(Html.fromHtml(result.getTranslateText()));
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void initView() {
        // Depends on init having read isCollect first; otherwise the field still holds its default
        // false.
        if(isCollect){
            binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
        }else{
            binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
        }
    }

    @Override
    protected void initData() {

        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the state last confirmed by the server or by the start extra.
                if(isCollect){
                    delCollect();
                }else{
                    addCollect();

                }
            }
        });
    }

    private void addCollect(){
        // Adding is keyed by infoId, while removing uses the collectId extra passed to start, or
        // the one this add answers.
        MyHttpRetrofit.addCollect(getIntent().getStringExtra("infoId"), 3, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.showToast("收藏成功");
                isCollect = true;
                // The server answers the new collect's id, which a removal from here sends.
                getIntent().putExtra("collectId", String.valueOf(result));
                binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
                EventBus.getDefault().postSticky(new CollectEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    private void delCollect(){
        // Sends the collectId extra as it stands; on success isCollect goes false, but that extra
        // is left in place.
        MyHttpRetrofit.delCollect(getIntent().getStringExtra("collectId"), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.showToast("取消收藏");
                isCollect = false;
                binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
                // Posts the same sticky CollectEvent as an add does, so listeners get one event
                // type for both changes.
                EventBus.getDefault().postSticky(new CollectEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
