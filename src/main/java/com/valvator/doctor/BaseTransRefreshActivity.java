package com.valvator.doctor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.valvator.doctor.base.BaseRefreshLoadingActivity;

/**
 * A paged list screen drawn over the one below it (transparent window). The subclass gives its
 * layout with getLayout and sets itself up in init, calling super.init() to set up the list.
 */
public abstract class BaseTransRefreshActivity<T> extends BaseRefreshLoadingActivity<T> {

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return getLayout();
    }

    @Override
    protected final void init(Bundle savedInstanceState) {
        init();
    }

    /**
     * Sets up the list and its refresh.
     */
    protected void init() {
        super.init(null);
    }

    @Override
    public void setStateBarColor(Activity activity) {
    }
}
