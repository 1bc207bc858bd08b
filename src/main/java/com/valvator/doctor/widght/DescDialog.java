package com.valvator.doctor.widght;

import android.content.Context;

/**
 * Shows a long description (e.g. a study plan's) with a close button.
 */
public class DescDialog extends MsgDialog {
    private String title;

    public DescDialog(Context context) {
        super(context);
    }

    /**
     * The text to show.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show() {
        if (title != null) {
            String text = title;
            title = null;
            show(text);
            return;
        }
        super.show();
    }
}
