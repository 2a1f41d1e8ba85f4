/*
 * Shows the dialog_account_del layout as a confirmation and leaves the deletion itself to the
 * callback given in the constructor.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallevex.gwfyq.R;

/**
 * Asks the user to confirm deleting the account. Confirm calls IAccountDelCallback.accountDel()
 * and closes the dialog; cancel only closes it.
 */
public class YhxyAccountDelDialog extends Dialog {

    private final IAccountDelCallback callback;

    public YhxyAccountDelDialog(Activity activity, IAccountDelCallback callback) {
        super(activity, R.style.DialogStyle);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_del);
        // Outside taps do not close it; back still does, because the dialog stays cancelable.
        setCanceledOnTouchOutside(false);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is already closing when the
            // deletion starts.
            dismiss();
            callback.accountDel();
        });

        // 80% of the screen width, height as the content needs.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The size is set after setContentView. On a screen 1080 px wide the width becomes 864 px,
        // truncated to an int.
        getWindow().setLayout((int) (metrics.widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface IAccountDelCallback {
        void accountDel();
    }
}
