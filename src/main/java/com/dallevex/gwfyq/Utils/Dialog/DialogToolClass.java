/*
 * Builds the two confirmation dialogs. Each public method inflates its own layout binding and
 * passes the root and its two buttons to show. show wires cancel, Back and confirm to the caller's
 * listener and sizes the window.
 */
package com.dallevex.gwfyq.Utils.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.databinding.DialogNetworkErrorBinding;
import com.dallevex.gwfyq.databinding.DialogSignOutBinding;

/**
 * Confirmation dialogs with a cancel and a confirm button. Cancel, back and confirm all close the
 * dialog; the listener hears onCancel for the first two and onAgree for confirm.
 */
public class DialogToolClass {

    private DialogToolClass() {
    }

    /** Asks whether to log out (dialog_sign_out). */
    public static void SignOutDialog(Activity activity, onDeleteDialogClickListener listener) {
        DialogSignOutBinding binding = DialogSignOutBinding.inflate(activity.getLayoutInflater());
        show(activity, binding.getRoot(), binding.btDimiss, binding.btSubmit, listener);
    }

    /** Asks whether to delete the selected items (dialog_network_error). */
    public static void deleteDialog(Activity activity, onDeleteDialogClickListener listener) {
        DialogNetworkErrorBinding binding =
                DialogNetworkErrorBinding.inflate(activity.getLayoutInflater());
        show(activity, binding.getRoot(), binding.btDimiss, binding.btSubmit, listener);
    }

    private static void show(Activity activity, View content, View cancelButton, View agreeButton,
                             onDeleteDialogClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(content);
        // Outside taps do nothing, so the dialog only closes through a button or Back, and the
        // listener always hears one of its two callbacks.
        dialog.setCanceledOnTouchOutside(false);
        // Back counts as cancel, so the caller can leave its edit mode either way.
        dialog.setOnCancelListener(d -> listener.onCancel());
        // cancel() rather than dismiss(), so the cancel listener fires and onCancel is reported
        // the same way as for Back.
        cancelButton.setOnClickListener(v -> dialog.cancel());
        agreeButton.setOnClickListener(v -> {
            // dismiss() does not run the cancel listener, so confirm reports only onAgree, after
            // the dialog has closed.
            dialog.dismiss();
            listener.onAgree();
        });
        dialog.show();
        // 80% of the screen width, height as the content needs.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called on the main thread from the click and cancel listeners, with exactly one of the two
     * per shown dialog.
     */
    public interface onDeleteDialogClickListener {
        void onCancel();

        void onAgree();
    }
}
