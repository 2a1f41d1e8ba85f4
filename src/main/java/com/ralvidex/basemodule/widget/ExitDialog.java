/*
 * Inflates a fixed exit layout in the shared dialog style and exposes its three text views,
 * leaving text, listeners and dismissal to the caller.
 */
package com.ralvidex.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dallevex.gwfyq.R;

/**
 * Message dialog with an exit button and a cancel button; the caller sets their listeners.
 */
public class ExitDialog extends Dialog {

    private final TextView tvMessage;
    private final TextView tvBtnExit;
    private final TextView tvBtnCancel;

    public ExitDialog(Context context) {
        // Views are looked up in the constructor right after setContentView, so the getters return
        // them from the start, provided the layout has these ids.
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_exit);
        tvMessage = findViewById(R.id.tv_message);
        tvBtnExit = findViewById(R.id.tv_btn_exit);
        tvBtnCancel = findViewById(R.id.tv_btn_cancel);
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvBtnExit() {
        return tvBtnExit;
    }

    public TextView getTvBtnCancel() {
        return tvBtnCancel;
    }
}
