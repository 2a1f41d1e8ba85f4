// Stand-in for the customer-service SDK (com.m7.imkfsdk): the "service is closed" dialog, which
// offers to start the chat anyway (openKefu) or to leave a message (openLiuYan). There is no chat
// service here: the stand-in is a plain dialog.
package com.m7.imkfsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
    }

    public abstract void openKefu();

    public abstract void openLiuYan();
}
