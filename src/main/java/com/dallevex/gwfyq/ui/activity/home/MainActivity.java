/*
 * Hosts five bottom-bar tabs over a ViewPager2 that cannot be swiped, and drives the photo-capture
 * flow. init builds the bar and initView the pager; each side mirrors the other's selection except
 * at index 2, which neither of them moves to. Capture starts from the ivCollect button or from a
 * CameraEvent or RetakeEvent on the EventBus. cameraScan requests permissions, and openZKCamera
 * launches the system camera and records the target file in the static fileImagePath.
 * onActivityResult then passes that file and a crop path to PhotoTranslationActivity. initData
 * also refreshes the stored login, choosing the request by the paySwitch preference.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.gwfyq.Event.CameraEvent;
import com.dallevex.gwfyq.Event.RetakeEvent;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.AppConstant;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.adapter.FragmentAdapter;
import com.dallevex.gwfyq.bean.SpecialTab;
import com.dallevex.gwfyq.databinding.ActivityMainBinding;
import com.dallevex.gwfyq.http.MyHttpRetrofit;
import com.dallevex.gwfyq.ui.activity.function.PhotoTranslationActivity;
import com.dallevex.gwfyq.ui.fragment.HomeFragment;
import com.dallevex.gwfyq.ui.fragment.MyFragment;
import com.dallevex.gwfyq.ui.fragment.PhotographFragment;
import com.dallevex.gwfyq.ui.fragment.RecitationFragment;
import com.dallevex.gwfyq.ui.fragment.StudyFragment;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.pay.wx.utils.WxUserInfo;
import com.ralvidex.basemodule.BaseFragment;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.mode.LoginBean;
import com.ralvidex.basemodule.request.BaseObserver;
import com.ralvidex.basemodule.utils.DownloadUtils;
import com.ralvidex.basemodule.utils.LogUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {
    /**
     * Pages in tab order. Tab indices and page indices are used interchangeably, so this list must
     * match the order of the items built in init.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private NavigationController navigationController;

    /**
     * One request code serves both the Activity and the Fragment launch in openZKCamera, and
     * onActivityResult checks for it.
     */
    public static final int TAKE_IMAGE_REQUEST_CODE = 19001;
    /**
     * The camera opens only when every one of these is granted.
     */
    private final String[] openCameraPermissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Static so that the static openZKCamera can record the file the camera will write.
     * onActivityResult reads it back, and the saved instance state carries it across a recreated
     * screen.
     */
    public static File fileImagePath;

    @Override
    public void init() {
        // The guard keeps a repeated init from registering twice, which EventBus refuses with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setTranslucentStatus(this);
        setStatusBarTextColor(true);
        setBackToExit(2);
        // Five items in the same order as fragments. The third, 拍照 (photo), is a bar entry only.
        navigationController = binding.pnv.custom()
                .addItem(newItem(R.mipmap.untab1, R.mipmap.tab1, "首页"))
                .addItem(newItem(R.mipmap.untab2, R.mipmap.tab2, "学习"))
                .addItem(newItem(R.mipmap.untab2, R.mipmap.tab2, "拍照"))
                .addItem(newItem(R.mipmap.untab3, R.mipmap.tab3, "朗读"))
                .addItem(newItem(R.mipmap.untab4, R.mipmap.tab4, "我的"))
                .build();
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Selecting index 2 leaves the pager on its current page.
                if (index != 2) {
                    binding.mainVp.setCurrentItem(index, false);
                }
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        fragments.add(new HomeFragment());
        fragments.add(new StudyFragment());
        fragments.add(new PhotographFragment());
        fragments.add(new RecitationFragment());
        fragments.add(new MyFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this, fragments);
        binding.mainVp.setAdapter(fragmentAdapter);
        // With swiping off, the pager changes only through the tab bar.
        binding.mainVp.setUserInputEnabled(false);
        // Keeps all five pages alive off screen, so switching tabs does not recreate them.
        binding.mainVp.setOffscreenPageLimit(fragments.size());
        binding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Skipping 2 keeps the bar from highlighting the photo item if the pager ever
                // lands on that page.
                if (position != 2) {
                    navigationController.setSelect(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The capture button goes through cameraScan, so permissions are checked before any camera
        // launch.
        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraScan();
            }
        });

        String openId = SharedPrefUtil.getLoginInfo().getUserId() + "";
        // If paySwitch is off, userLogin is called. If it is on, only a login that is already
        // stored gets refreshed through WeChat; otherwise no request is sent.
        if (!SharedPrefUtil.getBoolean("paySwitch")) {
            login(openId);
        } else if (SharedPrefUtil.getLoginInfo().isLogin()) {
            login();
        }

    }

    /**
     * With paySwitch on and a stored login, this re-authenticates by the stored openId. With
     * paySwitch off, it falls back to userLogin. With paySwitch on and nothing stored, it does
     * nothing.
     */
    public void login() {
        LoginBean loginInfo = SharedPrefUtil.getLoginInfo();
        if (SharedPrefUtil.getBoolean("paySwitch") && loginInfo.isLogin()) {
            showLoadView("正在登录...");
            MyHttpRetrofit.wxLogin(new WxUserInfo(loginInfo.getOpenId()), new BaseObserver<LoginBean>() {
                @Override
                public void onSuccess(LoginBean result) {
                    // A reply with an empty user name clears the local login instead of saving it.
                    if (TextUtils.isEmpty(result.getUserName())) {
                        SharedPrefUtil.outLogin();
                    } else {
                        SharedPrefUtil.saveLoginInfo(result);
                    }
                    hideLoadView();
                }

                @Override
                public void onFailure(int code, Throwable throwable) {
                    // On any failure the stored login is overwritten with an empty LoginBean, so
                    // the user is logged out locally until they log in by hand.
                    SharedPrefUtil.saveLoginInfo(new LoginBean());
                    ToastUtil.showToast("登录已过期，请稍后手动登录");
                    hideLoadView();
                }
            });
        } else if (!SharedPrefUtil.getBoolean("paySwitch")) {
            login(SharedPrefUtil.getLoginInfo().getUserId() + "");
        }
    }

    /**
     * Calls userLogin and stores whatever login info comes back. On failure it shows the
     * throwable's message.
     */
    private void login(String openId) {
        MyHttpRetrofit.userLogin(new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                SharedPrefUtil.saveLoginInfo(result);
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                ToastUtil.showToast(throwable.getMessage());
                hideLoadView();
            }

            @Override
            public void onComplete(boolean success) {

            }
        });
    }


    /**
     * Builds one bar entry from an unselected and a selected icon, with fixed colors for default
     * and checked text.
     */
    private SpecialTab newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.parseColor("#969591"));
        mainTab.setTextCheckedColor(Color.parseColor("#D2A746"));
        return mainTab;
    }

    /**
     * CameraEvent and RetakeEvent both restart the same flow on the main thread, including the
     * permission check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraEvent event) {
        cameraScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RetakeEvent event) {
        cameraScan();
    }

    /**
     * Asks for all three permissions. When some are refused, PermissionX shows a reason dialog;
     * when refusal is permanent, it shows a dialog that leads to the system settings. openZKCamera
     * is called only when all are granted, with a null folder, so the photo goes to Pictures.
     */
    private void cameraScan() {//权限申请
        PermissionX.init(mActivity)
                .permissions(openCameraPermissions)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.request_permission_read_write_camera), "立即授权", "就不授权"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.request_permission_set_read_write_camera), "立即授权", "就不授权"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {//权限全部获取成功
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
        // Fills the field only when it is empty, so a path already set in this process is not
        // replaced by an older saved one.
        if (fileImagePath == null) {
            fileImagePath = (File) savedInstanceState.getSerializable("fileImagePath");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showLog(requestCode + "   " + resultCode);
        //扫描拍照照片返回的流程
        if (requestCode == TAKE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // fileImagePath was set by openZKCamera before the launch, or restored from the saved
            // state if the screen was recreated.
            String path = fileImagePath.getPath();
            LogUtils.showLog("扫描拍照照片路径：" + path);
            // The crop target keeps the photo's file name under CACHE_DIR_SCAN plus crop/. For
            // example, Pictures/immqy_X.jpg maps to CACHE_DIR_SCAN + "crop/immqy_X.jpg".
            String filePath = AppConstant.CACHE_DIR_SCAN + "crop" + File.separator + new File(path).getName();//剪裁后的路径
            DownloadUtils.initFilePath(filePath, true);
            PhotoTranslationActivity.start(mContext, path, filePath);
        }
    }

    /**
     * Launches the system camera so that it writes a timestamped JPEG into filePath, or into
     * Pictures when filePath is empty. context may be an Activity or a Fragment and must not be
     * null. Returns 0 once the launch has been requested. If any step throws, for example
     * FileProvider rejecting the file, it shows a toast and returns -1.
     */
    public static int openZKCamera(Object context, String filePath) {
        Objects.requireNonNull(context, "activity == null");
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (context instanceof Fragment) {
            activity = ((Fragment) context).getActivity();
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The name is immqy_ followed by the current time as yyyyMMddHHmmss, so it changes
            // once per second.
            String fileName = String.format("immqy_%s.jpg",
                    new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
            File fileFolder;
            if (TextUtils.isEmpty(filePath)) {
                //存储至Pictures文件夹
                fileFolder = new File(Environment.getExternalStorageDirectory(), "/Pictures/");
            } else {
                fileFolder = new File(filePath);
            }
            if (!fileFolder.exists()) {//如果路径不存在
                fileFolder.mkdirs();//创建文件夹
            }
            File imgFile = new File(fileFolder, fileName);
            // Recorded before the launch so that onActivityResult can find the photo.
            fileImagePath = imgFile;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
            } else {
                Uri imgUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", imgFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            }
            // The result goes back to whichever component started the camera, so that Activity or
            // Fragment has to handle TAKE_IMAGE_REQUEST_CODE itself.
            if (context instanceof Activity) {
                activity.startActivityForResult(cameraIntent, TAKE_IMAGE_REQUEST_CODE);
            }
            if (context instanceof Fragment) {
                ((Fragment) context).startActivityForResult(cameraIntent, TAKE_IMAGE_REQUEST_CODE);
            }
            return 0;
        } catch (Exception e) {
            Toast.makeText(activity, R.string.gallery_device_camera_unable, Toast.LENGTH_SHORT).show();
            return -1;
        }
    }

}
