package com.valvator.doctor.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar whose thumb can be hidden and locked, reporting each change with whether the user made
 * it and whether the drag has ended.
 */
public class CustomSeekBar extends SeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(CustomSeekBar seekBar, boolean fromUser, boolean isFinal);
    }

    private OnProgressChangedListener onProgressChangedListener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(CustomSeekBar.this, fromUser, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(CustomSeekBar.this, true, true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    /**
     * With false the thumb is hidden and the bar cannot be dragged.
     */
    public void setThumbEnable(boolean enable) {
        if (getThumb() != null) {
            getThumb().mutate().setAlpha(enable ? 255 : 0);
        }
        setEnabled(enable);
    }
}
