package com.valvator.doctor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.quamevik.baselibrary.uis.activities.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen drawn over the one below it (transparent window), e.g. a reply panel at the bottom.
 * The subclass gives its layout with getLayout and sets itself up in init; it receives events
 * while it exists.
 */
public abstract class BaseTransActivity extends BaseActivity {

    protected abstract int getLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentView() {
        return getLayout();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        init();
    }

    /**
     * The screen below shows through: the status bar is not coloured.
     */
    @Override
    public void setStateBarColor(Activity activity) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
