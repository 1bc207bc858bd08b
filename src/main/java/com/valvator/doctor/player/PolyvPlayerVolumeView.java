package com.valvator.doctor.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Volume tip shown while swiping on the right half of the player.
 */
public class PolyvPlayerVolumeView extends PolyvPlayerTipView {

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the value (0..100); hides shortly after isEnd.
     */
    public void setViewVolumeValue(int value, boolean isEnd) {
        showTip("音量 " + value + "%", isEnd);
    }
}
