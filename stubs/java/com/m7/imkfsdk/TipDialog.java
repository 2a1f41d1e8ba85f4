// Stand-in for the customer-service SDK (com.m7.imkfsdk): the "service is closed" dialog, built in
// code, offering to start the chat anyway or to leave a message.
package com.m7.imkfsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText("当前不在客服服务时间内");
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        TextView leaveMessage = button(context, "留言", padding);
        leaveMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openLiuYan();
            }
        });
        TextView chat = button(context, "继续咨询", padding);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openKefu();
            }
        });
        buttons.addView(leaveMessage);
        buttons.addView(chat);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    public abstract void openKefu();

    public abstract void openLiuYan();
}
