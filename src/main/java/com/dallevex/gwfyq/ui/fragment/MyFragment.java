/*
 * Builds the personal page: init wires each tappable row in the binding to an action, such as an
 * update check, a market page, feedback, settings, login, history, about, collections, legal pages
 * or cache clearing. onResume calls UpdateLogin, which redraws the header from stored login info
 * and the paySwitch flag each time the page returns. Cache clearing shows a loading view, then a
 * worker thread clears, waits and measures the cache, and reports to the handler field. The
 * handler shows a toast only for message 0 and hides the loading view.
 */
package com.dallevex.gwfyq.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.AppConstant;
import com.dallevex.gwfyq.Utils.CacheDataManager;
import com.dallevex.gwfyq.databinding.FragmentMyBinding;
import com.dallevex.gwfyq.ui.activity.function.HistoryActivity;
import com.dallevex.gwfyq.ui.activity.function.MyCollectionActivity;
import com.dallevex.gwfyq.ui.activity.home.AboutActivity;
import com.dallevex.gwfyq.ui.activity.home.LoginActivity;
import com.dallevex.gwfyq.ui.activity.home.SettingActivity;
import com.dallevex.gwfyq.ui.activity.home.YhxyFanKuiDetailActivity;
import com.dallevex.gwfyq.ui.activity.home.YhxyWebShowActivity;
import com.ralvidex.basemodule.BaseConstants;
import com.ralvidex.basemodule.BaseViewBindingFragment;
import com.ralvidex.basemodule.utils.AutoUpDataUtil;
import com.ralvidex.basemodule.utils.GlideUtils;
import com.ralvidex.basemodule.utils.MarketManager;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;

public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {

    @Override
    public void init(View view) {
        binding.animCurrentVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update check runs only once AppConstant.upDataInfo has been filled.
                // Otherwise the user is told the app is current without any check being made.
                if (AppConstant.upDataInfo != null) {
                    // AutoUpDataUtil gets the stored update info, and the toast in complete()
                    // appears whenever that utility calls it back.
                    AutoUpDataUtil.checkUpData(mActivity, AppConstant.upDataInfo, new AutoUpDataUtil.ICallback() {
                        @Override
                        public void complete() {
                            ToastUtil.showToast("已是最新版");
                        }
                    });
                } else {
                    ToastUtil.showToast("已是最新版本");
                }

            }
        });
        binding.WellReceivedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market page opened is the one for this app's own package name, taken from
                // the hosting activity.
                MarketManager.toAutoMarket(mContext, mActivity.getPackageName());
            }
        });
        binding.animFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YhxyFanKuiDetailActivity.start(mActivity);
            }
        });
        binding.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SettingActivity.class));
            }
        });
        // The name text and the avatar below both open LoginActivity only while no user is logged
        // in. Once logged in, tapping them does nothing.
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往登录或者注册页面
                if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }

        });
        binding.ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往登录或者注册页面
                if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }

        });
        binding.myHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, HistoryActivity.class));
            }
        });
        binding.animEmptyCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view stays up until the handler gets a message.
                showLoadView("正在清理缓存");
                // Clearing runs off the calling thread. The clearCache runnable reports back
                // through handler, which is also what removes the loading view shown above.
                new Thread(new clearCache()).start();
            }

        });
        binding.myAboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AboutActivity.class));
            }
        });
        binding.myCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MyCollectionActivity.class));
            }
        });
        // The agreement and privacy pages both use YhxyWebShowActivity, each passing its own title
        // and the address returned by BaseConstants.
        binding.userAgreement.setOnClickListener(v -> {
            YhxyWebShowActivity.start(mActivity, "用户协议", BaseConstants.getYHXY());
        });
        binding.privacyPolicy.setOnClickListener(v -> {
            YhxyWebShowActivity.start(mActivity, "隐私政策", BaseConstants.getYSZC());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here and not only in init lets the header reflect a login or logout made on
        // another screen once this page is shown again.
        UpdateLogin();
    }

    /**
     * Each call fully rewrites the avatar, name, ID visibility and banner from SharedPrefUtil, so
     * no state from an earlier call carries over.
     */
    private void UpdateLogin() {
        if (SharedPrefUtil.getBoolean("paySwitch")) {
            //设置登录/用户昵称
            if (SharedPrefUtil.getLoginInfo().isLogin()) {
                //设置头像
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    // An empty image value falls back to the bundled head icon.
                    GlideUtils.loadCircleBitmap(mContext, Integer.valueOf(R.mipmap.head_icon), binding.ivLogin);
                } else {
                    GlideUtils.loadCircleBitmap(mContext, SharedPrefUtil.getLoginInfo().getImg(), binding.ivLogin);
                }
                //设置用户昵称
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getUserName())) {
                    // An empty user name shows the app name instead.
                    binding.tvLogin.setText(getString(R.string.app_name));
                } else {
                    binding.tvLogin.setText(SharedPrefUtil.getLoginInfo().getUserName());
                }
                //设置用户ID
                binding.tvUserId.setText("ID：" + SharedPrefUtil.getLoginInfo().getUserAlia());
                binding.tvUserId.setVisibility(View.VISIBLE);
            } else {
                // When logged out, the avatar and text are reset and the ID line is hidden, so a
                // previous user's details don't stay on screen.
                GlideUtils.loadCircleBitmap(mContext, Integer.valueOf(R.mipmap.head_icon), binding.ivLogin);
                binding.tvLogin.setText("登录/注册");
                binding.tvUserId.setVisibility(View.GONE);
            }
        } else {
            // With paySwitch off, no avatar is loaded, and the header shows the app name and
            // stored alias whether or not a user is logged in.
            binding.tvUserId.setVisibility(View.VISIBLE);
            binding.tvUserId.setText("ID：" + SharedPrefUtil.getLoginInfo().getUserAlia());
            binding.tvLogin.setText(getString(R.string.app_name));
        }
        // This read passes true as its default, so the VIP banner is shown when the key has never
        // been stored.
        if (SharedPrefUtil.getBoolean("paySwitch", true)) {
            binding.vipBannerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.vipBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This field is built when the fragment is created, with no Looper passed, so it handles
     * messages on the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 gives a toast. hideLoadView runs for every message, which ends the
            // loading view started by the cache row's click.
            if (msg.what == 0) {
                Toast.makeText(mActivity, "清理完成", Toast.LENGTH_SHORT).show();
            }
            hideLoadView();
        }
    };

    /**
     * Runs on the worker thread started by the cache row. It clears the cache, pauses, then
     * measures what is left and posts the result.
     */
    class clearCache implements Runnable {//清理缓存
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mActivity);
                // Holds the worker for 3000 ms, so the loading view stays up at least three
                // seconds before any message arrives.
                Thread.sleep(3000);
                // For example, a size text of "0K" starts with "0" and sends 0, while "12K" sends
                // 1.
                String cacheSize = CacheDataManager.getTotalCacheSize(mActivity);
                // Completion is reported only when the new size text starts with "0". Any other
                // size only takes the loading view away; an exception sends nothing.
                handler.sendEmptyMessage(cacheSize.startsWith("0") ? 0 : 1);
            } catch (Exception e) {
            }
        }
    }
}
