/*
 * Lets the user pick one photo from the gallery, sends its path to
 * BaiduTranslateHelp.translateImage behind a loading view, and opens DocumentResultsActivity with
 * the returned text. The helper is created in init and its listener attached in initView, so init
 * must run first. An empty result closes this screen with a toast instead.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.Manifest;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityTxtTranslationBinding;
import com.dallevex.gwfyq.fanyi.BaiduTranslateHelp;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.request.ExplainScope;
import com.m7.imkfsdk.utils.permission.request.ForwardScope;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.util.List;

public class TxtTranslationActivity extends BaseViewBindingActivity<ActivityTxtTranslationBinding> {

    @Override
    protected void initData() {

    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        binding.btnMainLeft.setOnClickListener(v->finish());

        imageTranslateHelp = new BaiduTranslateHelp();
    }

    @Override
    protected void initView() {
        imageTranslateHelp.setTxtListener(new BaiduTranslateHelp.TxtListener() {
            // The loader is hidden first for either outcome. An empty string counts as failure,
            // and its toast and finish are posted through runOnUiThread; a null result would throw
            // at equals.
            @Override
            public void result(String result) {
                hideLoadView();
                if (result.equals("")) {
                    hideLoadView();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("转换失败，请重试！");
                            finish();
                        }
                    });
                }else{
                    //跳转结果页面
                    DocumentResultsActivity.start(mContext, result);
                }
            }
        });
        binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    /**
     * Storage read and write only; both must be granted before the gallery opens.
     */
    private final String[] qryPhotoPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void selectPhoto() {
        // Asks first with a reason dialog and, if the permissions are still refused, with a dialog
        // leading to settings; any denial ends in a toast instead of the gallery.
        PermissionX.init(this)
                .permissions(qryPhotoPermissions)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.request_permission_read_write), "立即授权", "就不授权");
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.request_permission_set_read_write), "前往授权", "就不授权");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        RxGalleryFinalApi.setSelectPhotoFinish(true);
                        RxGalleryFinalApi.openRadioSelectImage(MyApplication.getApp(),
                                new RxBusResultDisposable<ImageRadioResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) {
                                        // A pick is used only when it carries an image and this
                                        // screen is on top, so a pick made while another screen is
                                        // in front starts no translation.
                                        if (imageRadioResultEvent.getResult() != null &&
                                                MyApplication.getTopActivity() == TxtTranslationActivity.this) {
                                            String originalPath = imageRadioResultEvent.getResult().getOriginalPath();
                                            showLoadView();
                                            imageTranslateHelp.translateImage(originalPath);
                                        }
                                    }
                                }, false, true);
                    } else {
                        ToastUtil.showToast("权限不足，无法获取本机照片信息");
                    }
                });

    }

    /**
     * Created in init; the listener and every translation request go through this one instance.
     */
    private BaiduTranslateHelp imageTranslateHelp;

}
