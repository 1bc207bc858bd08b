package com.valvator.doctor.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Brightness tip shown while swiping on the left half of the player.
 */
public class PolyvPlayerLightView extends PolyvPlayerTipView {

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the value (0..100); hides shortly after isEnd.
     */
    public void setViewLightValue(int value, boolean isEnd) {
        showTip("亮度 " + value + "%", isEnd);
    }
}
