package com.ralvidex.basemodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.gwfyq.R;

/**
 * Base of every page fragment. mActivity and mContext are set in onAttach, before the view and
 * init run. Offers the same loading dialog as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    /**
     * Shows the non-cancelable loading dialog with a message, or updates the message when it is
     * already showing.
     */
    public void showLoadView(final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new Dialog(mActivity, R.style.DialogStyle);
                    loadingDialog.setContentView(R.layout.dialog_loading);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                TextView tvLoading = loadingDialog.findViewById(R.id.tv_loading);
                if (tvLoading != null) {
                    tvLoading.setText(message);
                    tvLoading.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Hides the loading dialog. Safe to call more than once and from any thread.
     */
    public void hideLoadView() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()
                        && mActivity != null && !mActivity.isDestroyed()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }
}
