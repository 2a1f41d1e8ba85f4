/*
 * Shows one translation pair between classical Chinese and vernacular text, passed in by start()
 * as intent extras. It lets the user swap which side is labelled first, copy the lower text, and
 * add or remove the pair as a favourite through the server. The label order follows the app-wide
 * flag MyApplication.startAnimal, which changeText flips when its slide ends and which initView
 * and upText read. A favourite change also rewrites the matching entry in the history list that
 * init loads from shared preferences, then posts a sticky TranslateEvent. The camera button asks
 * for permissions and has the system camera write a photo to fileImagePath, which onActivityResult
 * hands to PhotoTranslationActivity.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dallevex.gwfyq.Event.Animal3Event;
import com.dallevex.gwfyq.Event.TranslateEvent;
import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.AppConstant;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.bean.History.historyBean;
import com.dallevex.gwfyq.databinding.ActivityTranslateBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.request.ExplainScope;
import com.m7.imkfsdk.utils.permission.request.ForwardScope;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.DownloadUtils;
import com.ralvidex.basemodule.utils.GsonUtils;
import com.ralvidex.basemodule.utils.LazyUtils;
import com.ralvidex.basemodule.utils.LogUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TranslateActivity extends BaseViewBindingActivity<ActivityTranslateBinding> {


    /**
     * Each extra written here is read back later: isColl by init, original and translate by
     * initView, and id and type by the favourite calls every time they run.
     */
    public static void start(Context context, String id, int type, String original, String translate, boolean isColl) {
        Intent intent = new Intent(context, TranslateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("original", original);
        intent.putExtra("translate", translate);
        intent.putExtra("isColl", isColl);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        // The swap button only animates the two label views; their text is not rewritten here.
        binding.ivConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeText(binding.tv1, binding.tv2);
            }
        });

        // Opening search finishes this screen, so it is not left underneath the search screen.
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchActivity.class));
                finish();
            }
        });

        binding.ivPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                cameraScan();
            }
        });

        binding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording opens only when both permissions come back granted; a partial grant
                // does nothing, and no denial callback is supplied.
                XXPermissions.with(mActivity)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //录音
                                    startActivity(new Intent(mActivity, SoundActivity.class));
                                }
                            }
                        });

            }
        });
    }


    private String original;
    private String translate;
    /**
     * In-memory copy of the saved history; the favourite callbacks change one entry and then write
     * the whole list back.
     */
    private List<historyBean> history = new ArrayList<>();
    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        binding.btnMainLeft.setOnClickListener(v->finish());
        // isColl picks the starting icon and decides whether a tap on the collect button adds or
        // removes the favourite.
        isColl = getIntent().getBooleanExtra("isColl", false);
        if (isColl){
            binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
        }else{
            binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
        }
        upText();
        String historyJson = SharedPrefUtil.getHistory("history");
        //解析成为数组list
        if (TextUtils.isEmpty(historyJson)) {
            history = new ArrayList<>();
        }else {
            history = GsonUtils.fromJsonList(historyJson, historyBean.class);
        }
        // Only entries with a non-empty translation are kept, and the favourite callbacks save
        // this filtered list, so dropped entries also leave storage on the next save.
        List<historyBean> list = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            if (!TextUtils.isEmpty(history.get(i).getTranslate())){
                list.add(history.get(i));
            }
        }
        history.clear();
        history.addAll(list);
    }

    @Override
    protected void initView() {
        // Both texts are rendered as HTML behind a label, with vernacular on top when startAnimal
        // is true; onAnimationEnd applies the same rule, so a screen opened after a swap starts in
        // the swapped order.
        original = getIntent().getStringExtra("original");
        translate = getIntent().getStringExtra("translate");
        if (MyApplication.startAnimal) {
            binding.tvOriginal.setText("白话文：" + Html.fromHtml(original));
            binding.tvTranslate.setText("古   文：" + Html.fromHtml(translate));
        }else{
            binding.tvOriginal.setText("古   文：" + Html.fromHtml(translate));
            binding.tvTranslate.setText("白话文：" + Html.fromHtml(original));
        }

        binding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text includes the label prefix set in initView, not only the
                // translation.
                LazyUtils.copy(mContext, binding.tvTranslate.getText().toString());
                ToastUtil.showToast("复制成功");
            }
        });

        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isColl) {
                    delTranslate();
                }else {
                    addCollect();
                }
            }
        });
    }

    /**
     * Kept across taps so changeText can end a swap that is still running before it starts the
     * next one.
     */
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;
    /**
     * Sends the favourite for the id and type extras, with type defaulting to 1. On success the
     * flag and icon flip, and for type 1 only, the first history entry with the same id is marked
     * and the list is saved. Failure leaves the flag and icon as they were.
     */
    private void addCollect() {
        String id = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 1);
        MyHttpRetrofit.addCollect(id, type, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("收藏成功");
                isColl = true;
                binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
                if (getIntent().getIntExtra("type", 1) == 1) {
                    for (int i = 0; i < history.size(); i++) {
                        if (history.get(i).getId().equals(getIntent().getStringExtra("id"))) {
                            history.get(i).setColl(true);
                            SharedPrefUtil.saveHistory("history", GsonUtils.toJson(history));
                            break;
                        }
                    }
                }
                // Posted sticky, so a subscriber that registers later still receives the change.
                EventBus.getDefault().postSticky(new TranslateEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }
    /**
     * Removes the favourite by id. The type check here defaults to 2, so without a type extra the
     * history is left as it is; with type 1 the matching entry is unmarked and saved. On failure
     * the same toast appears, but isColl and the icon stay unchanged.
     */
    private void delTranslate() {
        String id = getIntent().getStringExtra("id");
        MyHttpRetrofit.delTranslate(id, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("取消收藏");
                isColl = false;
                binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
                if (getIntent().getIntExtra("type", 2) == 1) {
                    for (int i = 0; i < history.size(); i++) {
                        if (history.get(i).getId().equals(getIntent().getStringExtra("id"))) {
                            history.get(i).setColl(false);
                            SharedPrefUtil.saveHistory("history", GsonUtils.toJson(history));
                            break;
                        }
                    }
                }
                EventBus.getDefault().postSticky(new TranslateEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast("取消收藏");
            }
        });
    }

    /**
     * Favourite state of the shown pair; set from the intent in init and changed only by
     * successful server calls.
     */
    private boolean isColl;

    /**
     * Slides view1 and view2 past each other over 500 ms. distance = x2 - x1 and lengthDiff = w1 -
     * w2. Example: view1 at x=100, width 80 and view2 at x=300, width 60 give distance 200 and absLengthDiff
     * 20, so view1 moves 0→200 and view2 moves 0→-180.
     */
    private void changeText(View view1, View view2) {
        // A tap during a swap first ends it, so this swap starts where that one ends.
        if (rightAnimator != null && rightAnimator.isRunning()) {
            leftAnimator.end();
            rightAnimator.end();
        }
        // 计算字符串1和字符串2的位置距离
        float distance = view2.getX() - view1.getX();
        // 计算字符串1和字符串2的长度差
        float lengthDiff = view1.getWidth() - view2.getWidth();
        float absLengthDiff = Math.abs(lengthDiff);
        // getX includes translationX, so after a first swap leaves view1 at +distance, the next
        // tap sees view2 to its left, takes this branch and animates both views from their offsets
        // back to 0. Example: view1 at 300 with width 60 and view2 at 100 with width 80 give
        // distance 200, lengthDiff -20 and absLengthDiff 20, so view1 runs 180→0 and view2 runs
        // -200→0.
        if (distance < 0) {
            //左
            distance = Math.abs(distance);
            float distanceLessDiff = distance - absLengthDiff;
            // 创建属性动画来移动字符串1和字符串2的位置
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", lengthDiff > 0 ? distance+absLengthDiff : distanceLessDiff, 0);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX",  -distance, 0);
        }else{
            // These end offsets stay applied after the animation, so each view rests in the
            // other's slot until the next tap. view2's travel is shortened by the width difference
            // when view1 is wider and lengthened otherwise.
            float distancePlusDiff = distance+absLengthDiff;
            float distanceLessDiff = distance-absLengthDiff;
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", 0, distance);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", 0, lengthDiff > 0 ? -distanceLessDiff : -distancePlusDiff);
        }
        leftAnimator.setDuration(500);
        leftAnimator.start();

        rightAnimator.setDuration(500);
        rightAnimator.start();

        // Only rightAnimator gets the listener; both animators run 500 ms from the same start, so
        // its end marks the end of the whole swap. Ending it early from a new tap also fires
        // onAnimationEnd, so the flag still flips once per swap.
        rightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The shared flag flips only after the motion, so the texts below and any screen
                // reading startAnimal follow the new order; the sticky Animal3Event announces the
                // change.
                MyApplication.startAnimal = !MyApplication.startAnimal;
                EventBus.getDefault().postSticky(new Animal3Event());
                //互换位置
                if (MyApplication.startAnimal) {
                    binding.tvOriginal.setText("白话文：" + Html.fromHtml(original));
                    binding.tvTranslate.setText("古   文：" + Html.fromHtml(translate));
                }else{
                    binding.tvOriginal.setText("古   文：" + Html.fromHtml(translate));
                    binding.tvTranslate.setText("白话文：" + Html.fromHtml(original));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    /**
     * Sets the two swap-button labels from startAnimal. It is called only from init, so later
     * swaps move these views rather than retitle them.
     */
    private void upText() {
        if (MyApplication.startAnimal) {
            binding.tv1.setText("白话文");
            binding.tv2.setText("古   文");
        }else{
            binding.tv1.setText("古   文");
            binding.tv2.setText("白话文");
        }
    }

    //拍照相关
    public final static int TAKE_IMAGE_REQUEST_CODE = 19001;
    /**
     * Requested together before the camera opens; the camera opens only if all three are granted.
     */
    private final String[] openCameraPermissions = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks first with a reason dialog and, if the permissions are still refused, with a dialog
     * leading to settings. It passes a null folder, so the photo goes to the default Pictures
     * folder, and the return code of openZKCamera is ignored.
     */
    private void cameraScan() {
        PermissionX.init(mActivity).permissions(openCameraPermissions).onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
            scope.showRequestReasonDialog(deniedList, getString(R.string.request_permission_read_write_camera), "立即授权", "就不授权");
        }).onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
            scope.showForwardToSettingsDialog(deniedList, getString(R.string.request_permission_set_read_write_camera), "立即授权", "就不授权");
        }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                openZKCamera(mActivity, null);
            } else {
                ToastUtil.showToast("权限不足，无法打开相机");
            }
        });
    }

    /**
     * Static so the path set by the static openZKCamera is visible to onActivityResult; it
     * outlives this activity instance as long as the process lives.
     */
    public static File fileImagePath;

    // The photo's path is kept with the screen's state: the system may end the app while the
    // camera is in front, and the recreated screen then receives the result.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fileImagePath", fileImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restoring only when the field is null keeps a path that survived in the static field,
        // and refills it only after the process has been recreated.
        super.onRestoreInstanceState(savedInstanceState);
        if (fileImagePath == null) {
            fileImagePath = (File) savedInstanceState.getSerializable("fileImagePath");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showLog(requestCode + "   " + resultCode);
        // Only a successful capture with this request code continues. The crop target reuses the
        // photo's file name under a "crop" folder of AppConstant.CACHE_DIR_SCAN, e.g. immqy_A.jpg
        // becomes CACHE_DIR_SCAN + "crop/immqy_A.jpg", and both paths go to
        // PhotoTranslationActivity.
        if (requestCode == TAKE_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String imagePath = fileImagePath.getPath();
            LogUtils.showLog("扫描拍照照片路径：" + imagePath);
            String cropImgSavePath = AppConstant.CACHE_DIR_SCAN + "crop" + File.separator + new File(imagePath).getName();
            DownloadUtils.initFilePath(cropImgSavePath, true);
            PhotoTranslationActivity.start(mContext, imagePath, cropImgSavePath);
        }
    }

    /**
     * 打开系统相机拍照
     *
     * @param object  activity或fragment
     * @param dirPath 保存文件夹路径，可为null
     * @return 0成功，其他错误
     */
    public static int openZKCamera(Object object, String dirPath) {

        // object must be an Activity or an androidx Fragment. A Fragment lends its host activity
        // for the FileProvider call and the toast, but starts the camera itself so that the result
        // is delivered to it.
        Activity activity = null;
        if (object == null) throw new NullPointerException("activity == null");

        if (object instanceof Activity) activity = (Activity) object;
        if (object instanceof Fragment) activity = ((Fragment) object).getActivity();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String fileName;
        File path;

        try {
            // The name is "immqy_" plus the time to the second, so two shots taken in the same
            // second target the same file.
            fileName = String.format("immqy_%s.jpg", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));

            if (TextUtils.isEmpty(dirPath)) {
                path = new File(Environment.getExternalStorageDirectory(), "/Pictures/");
            } else {
                path = new File(dirPath);
            }

            if (!path.exists()) path.mkdirs();

            fileImagePath = new File(path, fileName);

            // Before Android 7.0 a plain file Uri is passed. From 7.0 on, a file Uri in an intent
            // is refused, so a FileProvider content Uri is used; its authority, packageName +
            // ".fileProvider", must match the provider declared in the manifest.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImagePath));
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", fileImagePath));
            }

            if (object instanceof Activity)
                activity.startActivityForResult(cameraIntent, TAKE_IMAGE_REQUEST_CODE);

            if (object instanceof Fragment)
                ((Fragment) object).startActivityForResult(cameraIntent, TAKE_IMAGE_REQUEST_CODE);

            // 0 means only that the camera was launched; any exception while preparing or
            // launching shows a toast and leads to -1.
            return 0;
        } catch (Exception e) {
            Toast.makeText(activity, R.string.gallery_device_camera_unable, Toast.LENGTH_SHORT).show();
        }

        return -1;
    }
}
