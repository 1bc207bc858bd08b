/*
 * Builds a rounded white card in code with a title, a message, a divider and a row of two weighted
 * buttons, and fills it from fields that the chained setters store. show() first shows the window
 * and then copies those fields into the views, so texts and single mode set before show take
 * effect there. Only setTitle and setMessage also refresh a dialog that is already showing. With
 * counting on, show also starts a five-second CountDownTimer on the positive button, and dismiss
 * cancels it. The button handlers only call the OnClickBottomListener; they do not dismiss the
 * dialog.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: optional title, message, and a negative and a positive button (one button when
 * single). Views are built in code.
 */
public class CommonDialog extends Dialog {

    /**
     * Runs when the positive button's countdown (setCout) reaches zero.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Length of the positive button's countdown.
     */
    private static final int COUNT_SECONDS = 5;

    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView negtiveBn;
    private final TextView positiveBn;
    private final View buttonDivider;
    /**
     * Texts and flags are kept here until refreshView copies them into the views.
     */
    private String title;
    private String message;
    private String positive;
    private String negtive;
    private boolean isSingle = false;
    private boolean isCount = false;
    private OnClickBottomListener onClickBottomListener;
    private FinishCallback finishCallback;
    /**
     * The running countdown, or null when none runs; startCount replaces it, and dismiss and the
     * timer's own finish clear it.
     */
    private CountDownTimer timer;

    public CommonDialog(Context context) {
        super(context);
        // This has to come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(dp(16), dp(20), dp(16), 0);
        root.addView(titleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageTv = new TextView(context);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageTv.setTextColor(Color.parseColor("#666666"));
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setPadding(dp(16), dp(16), dp(16), dp(20));
        root.addView(messageTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negtiveBn = button(context, "#666666");
        positiveBn = button(context, "#2D8CF0");
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(negtiveBn, new LinearLayout.LayoutParams(0, dp(48), 1));
        // The 1px divider sits between two equal-weight buttons. In single mode it and the
        // negative button are hidden, so the positive button fills the row.
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(positiveBn, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the card's rounded corners show.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        positiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        negtiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    private TextView button(Context context, String color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void show() {
        super.show();
        // refreshView runs after super.show, so the views are filled again each time the dialog is
        // shown.
        refreshView();
        if (isCount) {
            startCount();
        }
    }

    @Override
    public void dismiss() {
        // Cancelling here stops the ticks and the finish callback once the dialog is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }

    private void refreshView() {
        titleTv.setText(title);
        // An empty or null title or message hides its view instead of leaving blank space.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Empty button texts fall back to the default confirm and cancel labels.
        positiveBn.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        negtiveBn.setText(TextUtils.isEmpty(negtive) ? "取消" : negtive);
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        buttonDivider.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    private void startCount() {
        // A second show while counting restarts the count instead of running two timers.
        if (timer != null) {
            timer.cancel();
        }
        // The base label is taken once, so each tick appends the seconds to the same text.
        final String text = TextUtils.isEmpty(positive) ? "确定" : positive;
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds the remaining time up: 4990 ms shows 5s and 10 ms shows 1s.
                positiveBn.setText(text + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                // The label loses its seconds and the timer field is cleared before the callback
                // runs.
                positiveBn.setText(text);
                timer = null;
                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
            }
        };
        timer.start();
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        // Title and message refresh at once while the dialog is up; the other setters wait for the
        // next show.
        if (isShowing()) {
            refreshView();
        }
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        if (isShowing()) {
            refreshView();
        }
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * Single mode hides the negative button and the divider at the next show.
     */
    public CommonDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    /**
     * With true the positive button counts down on show and then runs the finish callback.
     */
    public CommonDialog setCout(boolean count) {
        this.isCount = count;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    /**
     * This is only called when a countdown ends, so it has an effect only with setCout(true).
     */
    public void setFinishCallback(FinishCallback callback) {
        this.finishCallback = callback;
    }
}
