package com.valvator.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.quamevik.baselibrary.uis.activities.BaseActivity;

/**
 * A screen without the status bar (image viewers, guides).
 */
public abstract class BaseFullScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Full screen: no status bar to colour.
     */
    @Override
    public void setStateBarColor(Activity activity) {
    }
}
