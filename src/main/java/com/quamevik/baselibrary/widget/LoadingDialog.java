/*
 * Builds a dialog whose content is a centred vertical layout on a rounded, translucent black
 * panel, holding a spinner above a hidden text line. setTitle only changes that text, and
 * setShowTitle decides whether it takes space under the spinner.
 */
package com.quamevik.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;

/**
 * A small spinner dialog. Its title is shown under the spinner only after setShowTitle(true).
 */
public class LoadingDialog extends Dialog {

    private final TextView mTitle;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DisplayUtil.dp2px(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC makes the panel about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtil.dp2px(8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        // Half the outer padding, 10dp, separates the text from the spinner.
        mTitle.setPadding(0, padding / 2, 0, 0);
        // GONE rather than INVISIBLE, so the hidden text takes no space and the panel wraps the
        // spinner alone.
        mTitle.setVisibility(View.GONE);
        layout.addView(mTitle);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the default window background so nothing shows outside the panel's rounded
            // corners.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * With no title feature on the window, the text goes to the in-layout view instead and stays
     * hidden until setShowTitle(true).
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setShowTitle(boolean showTitle) {
        mTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
