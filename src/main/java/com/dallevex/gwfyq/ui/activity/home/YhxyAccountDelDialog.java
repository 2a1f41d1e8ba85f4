package com.dallevex.gwfyq.ui.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallevex.gwfyq.R;

/**
 * Asks the user to confirm deleting the account. Confirm calls IAccountDelCallback.accountDel()
 * and closes the dialog; cancel only closes it.
 */
public class YhxyAccountDelDialog extends Dialog {

    private final Activity activity;
    private final IAccountDelCallback callback;

    public YhxyAccountDelDialog(Activity activity, IAccountDelCallback callback) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_del);
        setCanceledOnTouchOutside(false);

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvContent.setText("注销后，账号的登录信息和收藏等数据将被删除且无法恢复，确定要注销账号吗？");
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.accountDel();
            }
        });

        // 80% of the screen width, height as the content needs.
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.8f),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface IAccountDelCallback {
        void accountDel();
    }
}
