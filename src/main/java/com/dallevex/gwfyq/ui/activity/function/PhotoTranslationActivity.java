/*
 * Takes a photo through text recognition and then translation with one BaiduTranslateHelp, and
 * shows the result. initView sends the image path from the "filePath" extra; the recognized text
 * reaches the TxtListener, which stores it, sets the direction and asks for a text translation,
 * and the TranslateTxtListener then shows that result on the UI thread and stores it as well.
 * Keeping both strings lets the swap button flip the shown text without a new request, while
 * changeText slides the two language labels past each other. MyApplication.startAnimal is shared
 * state that picks the direction and is inverted at the end of each swap animation.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallevex.gwfyq.Event.Animal3Event;
import com.dallevex.gwfyq.Event.RetakeEvent;
import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityPhotoTranslationBinding;
import com.dallevex.gwfyq.fanyi.BaiduTranslateHelp;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PhotoTranslationActivity extends BaseViewBindingActivity<ActivityPhotoTranslationBinding> {

    /**
     * Kept between taps so a new swap can end a running one.
     */
    private ObjectAnimator leftAnimator, rightAnimator;
    private BaiduTranslateHelp imageTranslateHelp;          //图片翻译及文本翻译
    /**
     * orTxt ends up holding the text on the "zh" side of the pair and wywTxt the "wyw" side,
     * whichever of them was recognized and whichever was translated.
     */
    private String orTxt = "",wywTxt = "";

    public static final String EXTRA_KEY_IN = "filePath";
    public static final String EXTRA_KEY_OUT = "outPath";
    public static final String PNG = "image/png";

    /**
     * Packs both paths as extras; initView reads the image path back under EXTRA_KEY_IN.
     */
    public static void start(Context context, String filePath, String outPath) {
        Intent starter = new Intent(context, PhotoTranslationActivity.class);
        starter.putExtra(EXTRA_KEY_IN, filePath);
        starter.putExtra(EXTRA_KEY_OUT, outPath);
        context.startActivity(starter);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());
        // Labels are set once from the current flag; after that, swaps move the two views instead
        // of changing their text.
        upText();

        //文本翻译结果
        imageTranslateHelp = new BaiduTranslateHelp();
        // Receives the translated text and moves to the UI thread before touching views; the
        // result goes into the field opposite the one the recognition step filled, wywTxt when the
        // flag is true and orTxt when it is false.
        imageTranslateHelp.setTranslateTxtListener(new BaiduTranslateHelp.TxtTranslateListener() {
            @Override
            public void result(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadView();
                        binding.ivPay.setText(data);
                        if(MyApplication.startAnimal){
                            imageTranslateHelp.setFromTo("zh","wyw");
                            wywTxt = data;
                        }else{
                            imageTranslateHelp.setFromTo("wyw","zh");
                            orTxt = data;
                        }
                    }
                });

            }
        });


        //图片文字识别结果
        imageTranslateHelp.setTxtListener(new BaiduTranslateHelp.TxtListener() {
            @Override
            public void result(String txt) {
                // An empty recognition result closes the screen with a retry toast instead of
                // starting a translation.
                if(txt.equals("")){
                    hideLoadView();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("转换失败，请重试！");
                            finish();
                        }
                    });
                }else{
                    // With the flag true the recognized text is treated as "zh" and translated to
                    // "wyw", with it false the reverse. Example: with the flag true, recognized
                    // text goes into orTxt and its translation later lands in wywTxt.
                    if(MyApplication.startAnimal){
                        imageTranslateHelp.setFromTo("zh","wyw");
                        orTxt = txt;
                    }else{
                        imageTranslateHelp.setFromTo("wyw","zh");
                        wywTxt = txt;
                    }
                    imageTranslateHelp.translateTextData(txt);
                }
            }
        });

        binding.ivConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeText(binding.tv1,binding.tv2);
                // The flag still has its old value here, since it flips only when the animation
                // ends: true shows orTxt, false shows wywTxt, with the direction set to match the
                // new label order.
                if(MyApplication.startAnimal){
                    imageTranslateHelp.setFromTo("wyw","zh");
                    binding.ivPay.setText(orTxt);
                }else{
                    imageTranslateHelp.setFromTo("zh","wyw");
                    binding.ivPay.setText(wywTxt);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Needs init to have created imageTranslateHelp already; the loading view shown here is
        // hidden again by either listener.
        if(MyApplication.startAnimal){
            imageTranslateHelp.setFromTo("wyw","zh");
        }else{
            imageTranslateHelp.setFromTo("zh","wyw");
        }
        showLoadView();
        imageTranslateHelp.translateImage(getIntent().getStringExtra(EXTRA_KEY_IN));
    }

    @Override
    protected void initData() {
        binding.tvRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sticky, so a subscriber that registers after this screen closes still gets the
                // RetakeEvent.
                EventBus.getDefault().postSticky(new RetakeEvent());
                finish();
            }
        });
    }

    private void changeText(View view1,View view2){
        // A tap during a swap first ends it, so this swap starts where that one ends.
        if (rightAnimator != null && rightAnimator.isRunning()) {
            leftAnimator.end();
            rightAnimator.end();
        }
        // 计算view2向左移动的距离
        float animationDistance = view2.getX() - view1.getX();
        //两段文字的宽度差
        float widthDifference = view1.getWidth() - view2.getWidth();
        // getX includes translationX, so distances use where the labels are now. Example: tv1 at x
        // 100 width 80 and tv2 at x 300 width 60 give distance 200 and width difference 20, so the
        // else branch moves tv1 0→200 and tv2 0→-180. The next tap sees tv1 at 300 and tv2 at 120,
        // distance -180, so this branch runs with leftStart 180+20 = 200 and moves tv1 200→0 and
        // tv2 -180→0, back to their places.
        if(animationDistance<0){
            animationDistance = Math.abs(animationDistance);
            float leftStart = animationDistance - Math.abs(widthDifference);
            if(widthDifference>0){
                leftStart = animationDistance + widthDifference;
            }
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX",leftStart, 0);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", -animationDistance, 0);
        }else{
            float rightDistance = Math.abs(widthDifference)+animationDistance;
            if(widthDifference>0){
                rightDistance = animationDistance - widthDifference;
            }
            // 创建动画对象
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", 0, animationDistance);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", 0, -rightDistance);
        }
        // Both animations run 500 ms side by side; the listener is attached right after start,
        // well before the 500 ms can end, so onAnimationEnd still fires.
        leftAnimator.setDuration(500);
        leftAnimator.start();
        rightAnimator.setDuration(500);
        rightAnimator.start();
        rightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // The flag flips only when the right label's animation ends; a second tap within
                // the 500 ms ends it first.
                MyApplication.startAnimal = !MyApplication.startAnimal;
                // Posted sticky after the flag flip, so subscribers that register later still
                // receive it.
                EventBus.getDefault().postSticky(new Animal3Event());
            }
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void upText(){
        if(MyApplication.startAnimal){

            binding.tv1.setText("白话文");
            binding.tv2.setText("古   文");
        }else{
            binding.tv1.setText("古   文");
            binding.tv2.setText("白话文");
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
