/*
 * Shows a pair of texts handed over by start and lets the user swap their order with a sliding
 * animation of two label views. Each swap flips the app-wide MyApplication.startAnimal flag, which
 * decides which text carries which label. The screen also copies the lower text, opens search, and
 * opens SoundActivity once audio and storage permissions are granted. Capture runs cameraScan,
 * then openZKCamera, which stores the target file in a static field before launching the camera,
 * then onActivityResult, which reads that field and passes the photo and a crop destination to
 * PhotoTranslationActivity.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dallevex.gwfyq.Event.Animal3Event;
import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.AppConstant;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.databinding.ActivityAudioTranslateBinding;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.utils.DownloadUtils;
import com.ralvidex.basemodule.utils.LazyUtils;
import com.ralvidex.basemodule.utils.LogUtils;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AudioTranslateActivity extends BaseViewBindingActivity<ActivityAudioTranslateBinding> {
    /**
     * Kept between taps so changeText can end a swap that is still running. Both animators are
     * always created and started together.
     */
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;
    /**
     * Only chooses the collect icon in init; nothing on this screen changes it afterwards.
     */
    private boolean isColl;
    /**
     * Read once in initView and reused by each redraw after a swap.
     */
    private String original,translate;

    private final String[] openCameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 拍照的请求码
     */
    public final static int TAKE_IMAGE_REQUEST_CODE = 19001;

    //保存的拍照图片
    public static File fileImagePath;

    /**
     * The values are passed as extras; init and initView read isColl, original and translate back
     * under the same keys, and type is not read.
     */
    public static void start(Context context, int type, String original, String translate, boolean isColl) {
        Intent intent = new Intent(context, AudioTranslateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("original", original);
        intent.putExtra("translate", translate);
        intent.putExtra("isColl", isColl);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(view -> finish());

        // upText labels tv1 and tv2 from the current flag only here. Later swaps move those two
        // views by translation instead of rewriting their text.
        isColl = getIntent().getBooleanExtra("isColl", false);
        if (isColl) binding.ivCollect.setImageResource(R.mipmap.collect_yes_icon);
        else binding.ivCollect.setImageResource(R.mipmap.collect_no_icon);
        upText();
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        original = getIntent().getStringExtra("original");
        translate = getIntent().getStringExtra("translate");

        // String plus Spanned calls toString, so Html.fromHtml here only strips tags and decodes
        // entities, and no styling reaches the views. With the flag true, tvOriginal shows
        // original under "白话文：" and tvTranslate shows translate under "古   文："; with false, both
        // the texts and the labels are reversed.
        if (MyApplication.startAnimal) {
            binding.tvOriginal.setText("白话文：" + Html.fromHtml(original));
            binding.tvTranslate.setText("古   文：" + Html.fromHtml(translate));
        } else {
            binding.tvOriginal.setText("古   文：" + Html.fromHtml(translate));
            binding.tvTranslate.setText("白话文：" + Html.fromHtml(original));
        }

        binding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the displayed text including its label prefix, so which of the two texts
                // gets copied depends on MyApplication.startAnimal.
                LazyUtils.copy(mContext, binding.tvTranslate.getText().toString());
                ToastUtil.showToast("复制成功");
            }
        });
    }

    @Override
    protected void initData() {
        binding.ivConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeText(binding.tv1, binding.tv2);
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, SearchActivity.class));
                // This screen closes once search opens, so pressing back from search does not
                // return here.
                finish();
            }
        });
        binding.ivPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraScan();
            }
        });
        binding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions are requested at once. SoundActivity opens only when all are
                // granted; a partial grant or a denial opens nothing.
                XXPermissions.with(mActivity)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) {
                                    startActivity(new Intent(mActivity, SoundActivity.class));
                                }
                            }
                        });
            }
        });
    }

    private void changeText(View view1, View view2) {
        // A tap during a swap first ends it, so this swap starts where that one ends.
        if (rightAnimator != null && rightAnimator.isRunning()) {
            leftAnimator.end();
            rightAnimator.end();
        }
        // With view1 starting left of view2, a swap moves view1's left edge to view2's old left
        // edge and view2's right edge to view1's old right edge; the reverse swap returns both
        // views to translation 0. Example: x1 0, width1 100, x2 300, width2 80 gives xDifference
        // 300 and widthDifference 20, so view1 ends at 300 and view2 at 20, keeping its right edge
        // at 100.
        float xDifference = view2.getX() - view1.getX();
        float widthDifference = view1.getWidth() - view2.getWidth();
        // A negative xDifference means the views are already swapped, since getX includes
        // translation. In the example the reverse gives xDifference 20 − 300 = −280 and leftStart
        // 280 + 20 = 300, which is the translation view1 already has, so neither view jumps.
        if (xDifference < 0) {
            float absXDifference = Math.abs(xDifference);
            float leftStart = absXDifference - Math.abs(widthDifference);
            if (widthDifference > 0) {
                leftStart = absXDifference + widthDifference;
            }

            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", leftStart, 0);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", -absXDifference, 0);
        } else {
            // For either sign of widthDifference this equals xDifference − widthDifference; the if
            // only spells the two signs out. leftStart above works the same way as absXDifference
            // + widthDifference.
            float rightDistance = xDifference + Math.abs(widthDifference);
            if (widthDifference > 0) {
                rightDistance = xDifference - widthDifference;
            }
            leftAnimator = ObjectAnimator.ofFloat(view1, "translationX", 0, xDifference);
            rightAnimator = ObjectAnimator.ofFloat(view2, "translationX", 0, -rightDistance);
        }

        leftAnimator.setDuration(500);
        leftAnimator.start();
        rightAnimator.setDuration(500);
        rightAnimator.start();
        // Only rightAnimator carries the listener, so the flag flips once per swap. Ending a
        // running swap early also runs onAnimationEnd, which keeps the flag in step with the view
        // positions.
        rightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A sticky event stays with EventBus after posting, so a subscriber that registers
                // later still receives the latest Animal3Event.
                MyApplication.startAnimal = !MyApplication.startAnimal;
                EventBus.getDefault().postSticky(new Animal3Event());
                if (MyApplication.startAnimal) {
                    binding.tvOriginal.setText("白话文：" + Html.fromHtml(original));
                    binding.tvTranslate.setText("古   文：" + Html.fromHtml(translate));
                } else {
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

    private void upText() {
        if (MyApplication.startAnimal) {
            binding.tv1.setText("白话文");
            binding.tv2.setText("古   文");
        } else {
            binding.tv1.setText("古   文");
            binding.tv2.setText("白话文");
        }
    }

    //相机相关
    private void cameraScan() {
        // PermissionX shows the reason dialog for refusals it can still ask about again, and the
        // settings dialog for permissions it can no longer request. Only a full grant opens the
        // camera, and it passes null so openZKCamera picks its default folder.
        PermissionX.init(mActivity)
                .permissions(openCameraPermissions)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList,
                                getString(R.string.request_permission_read_write_camera),
                                "立即授权",
                                "就不授权"))
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList,
                            getString(R.string.request_permission_set_read_write_camera),
                            "立即授权",
                            "就不授权");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openZKCamera(mActivity, null);
                    } else {
                        ToastUtil.showToast("权限不足，无法打开相机");
                    }
                });
    }

    // The photo's path is kept with the screen's state: the system may end the app while the
    // camera is in front, and the recreated screen then receives the result.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fileImagePath", fileImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only when the static was lost with the process; if it survived, the in-memory
        // value is kept.
        if (fileImagePath == null) {
            fileImagePath = (File) savedInstanceState.getSerializable("fileImagePath");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showLog(requestCode + "   " + resultCode);
        // Only a successful capture with this request code goes on; a cancelled camera leaves
        // nothing to do.
        if (requestCode == TAKE_IMAGE_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                //拍照
                String picPath = fileImagePath.getPath();
                // fileImagePath is the static set by openZKCamera just before the camera was
                // launched, or restored with the screen's state.
                LogUtils.showLog("扫描拍照照片路径：" + picPath);
                String namePic = new File(picPath).getName();
                // The crop target keeps the photo's name under a crop folder in the scan cache: a
                // photo immqy_X.jpg gets CACHE_DIR_SCAN + "crop" + separator + "immqy_X.jpg".
                String destPic = AppConstant.CACHE_DIR_SCAN + "crop" + File.separator + namePic;
                DownloadUtils.initFilePath(destPic, true);
                PhotoTranslationActivity.start(mContext, picPath, destPic);
            }
        }
    }

    /**
     * 打开相机
     */
    public static int openZKCamera(Object target, String directory) {
        // Takes an Activity or a Fragment, using the Fragment's host activity for the URI and the
        // toast. Returns 0 when the try completes, and −1, after a toast, when anything inside it
        // throws.
        if (target == null) throw new NullPointerException("activity == null");
        Activity activity = null;
        if (target instanceof Activity) {
            activity = (Activity) target;
        }
        if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // 图片输出的名字
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String fileName = String.format("immqy_%s.jpg", timestamp);
            File tempDir;
            // A null or empty directory means Pictures under the external storage root.
            if (TextUtils.isEmpty(directory)) {
                tempDir = new File(Environment.getExternalStorageDirectory(), "/Pictures/");
            } else {
                tempDir = new File(directory);
            }
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            // 拍照图片地址，全局变量供回调使用
            fileImagePath = new File(tempDir, fileName);
            // Before Android N a file URI is passed. From N on, FileProvider builds a content URI
            // whose authority, the package name plus ".fileProvider", must match the provider
            // declared for the app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImagePath));
            } else {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", fileImagePath));
            }
            // The result goes back to whichever object started the camera, so a Fragment target
            // must handle TAKE_IMAGE_REQUEST_CODE itself.
            if (target instanceof Activity) {
                activity.startActivityForResult(camera, TAKE_IMAGE_REQUEST_CODE);
            }
            if (target instanceof Fragment) {
                ((Fragment) target).startActivityForResult(camera, TAKE_IMAGE_REQUEST_CODE);
            }
            return 0;
        } catch (Exception e) {
            Toast.makeText(activity, R.string.gallery_device_camera_unable, Toast.LENGTH_SHORT).show();
            return -1;
        }
    }
}
