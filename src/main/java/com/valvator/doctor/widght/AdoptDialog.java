/*
 * Builds a confirmation dialog in code, without a layout file: a white rounded panel with a
 * centered question above two equal-width buttons side by side. The owner sets the callback after
 * newInstance, and only the confirm button calls it. The callback lives in a plain field, so a
 * recreated fragment has none until it is set again.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 采纳确认框: asks whether to adopt; confirm tells the callback, either button closes it.
 */
public class AdoptDialog extends DialogFragment {
    private onCallBack callBack;

    public static AdoptDialog newInstance() {
        return new AdoptDialog();
    }

    public void setOnCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    public interface onCallBack {
        void onConfirm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A touch outside does not close it; setCancelable is never called, so back press
            // still closes it as before.
            dialog.setCanceledOnTouchOutside(false);
        }
        // Sizes are given in dp and multiplied by density: at density 3, the 8 dp corners are 24
        // px and the buttons 144 px tall.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView message = new TextView(getContext());
        message.setText("确定采纳该方案吗？");
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        int pad = (int) (24 * density);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = button("取消", "#666666");
        cancel.setOnClickListener(v -> dismiss());
        TextView ensure = button("确定", "#1776FF");
        // With no callback set, confirm still closes the dialog.
        ensure.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onConfirm();
            }
            dismiss();
        });
        // Width 0 with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(ensure, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(buttons);
        return root;
    }

    /**
     * Both buttons share this look; only their text and color differ.
     */
    private TextView button(String text, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
