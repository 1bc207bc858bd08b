/*
 * Base for full-screen activities with a transparent status bar. onCreate applies the status-bar
 * setting, inflates the layout id from getContentView, binds ButterKnife views and then hands off
 * to init. Subclasses share one lazily created LoadingDialog through showLoadingMsg and
 * hideLoadingMsg.
 */
package com.valvator.doctor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quamevik.baselibrary.util.ActivityUtils;
import com.quamevik.baselibrary.widget.LoadingDialog;

public abstract class BaseTransFullScreenActivity extends AppCompatActivity {
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置透明状态栏
        ActivityUtils.setStatusBarTransparent(this);
        // The transparent status bar is requested before super.onCreate and before any content is
        // attached.
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding must follow setContentView, because the views it looks up exist only after
        // inflation; init runs last so it can use them.
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    protected abstract void init(final Bundle savedInstanceState);

    protected abstract int getContentView();

    /**
     * Creates a cancelable dialog on the first call and reuses it afterwards; a null title falls
     * back to "处理中...".
     */
    protected void showLoadingMsg(String title) {
        if (progressDialog != null) {
            progressDialog.setTitle(title != null ? title : "处理中...");
        } else {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setTitle(title != null ? title : "处理中...");
        }
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    protected void hideLoadingMsg() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The cancelable flag takes effect only when this call creates the dialog; an existing dialog
     * keeps the flag it was created with.
     */
    protected void showLoadingMsg(String title, boolean etCancel) {
        if (progressDialog != null) {
            progressDialog.setTitle(title != null ? title : "处理中...");
        } else {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(etCancel);
            progressDialog.setTitle(title != null ? title : "处理中...");
        }
        progressDialog.show();
    }
}
