package com.quamevik.baselibrary.uis.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.quamevik.baselibrary.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: shows the layout from getContentView, binds its views, styles the
 * status bar and then calls init. Work added to compositeDisposable ends with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first: binding and setStateBarColor look into it, init uses the bound
        // views.
        setContentView(getContentView());
        ButterKnife.bind(this);
        setStateBarColor(this);
        init(savedInstanceState);
    }

    protected abstract int getContentView();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * A white status bar with dark icons; screens with their own look override it.
     */
    public void setStateBarColor(Activity activity) {
        StatusBarUtil2.setStatusBarColor(activity, Color.WHITE, true);
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil2.setStatusBarColor(this, color, true);
    }

    protected void showLoadingMsg(String msg) {
        showLoadingMsg(msg, true);
    }

    protected void showLoadingMsg(String msg, boolean cancelable) {
        showLoadingMsg(msg, cancelable, false);
    }

    /**
     * One dialog is reused. A null message shows "处理中..."; the message is shown under the spinner
     * only with showTitle.
     */
    protected void showLoadingMsg(String msg, boolean cancelable, boolean showTitle) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setShowTitle(showTitle);
        progressDialog.setTitle(msg != null ? msg : "处理中...");
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    protected void hideLoadingMsg() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingMsg();
        compositeDisposable.clear();
        super.onDestroy();
    }
}
