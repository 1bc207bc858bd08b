/*
 * Dialog built entirely in code: a white rounded panel with the message text above a confirm text
 * that dismisses it. Text is passed through show(String), which sets the message and then shows
 * the dialog.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a message with a single confirm button.
 */
public class MsgDialog extends Dialog {
    private final TextView messageTv;

    public MsgDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to px: at density 2 this gives 32, and the panel's corner radius is half
        // of that.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        messageTv = new TextView(context);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageTv.setTextColor(Color.parseColor("#333333"));
        messageTv.setPadding(pad, pad, pad, pad);
        root.addView(messageTv);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextColor(Color.parseColor("#2D8CF0"));
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ok.setGravity(android.view.Gravity.CENTER);
        ok.setPadding(pad, pad / 2, pad, pad);
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);
        setContentView(root);
        // A transparent window background lets the rounded corners of the panel show.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show(String msg) {
        messageTv.setText(msg);
        show();
    }
}
