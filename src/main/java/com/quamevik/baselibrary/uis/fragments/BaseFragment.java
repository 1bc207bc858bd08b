package com.quamevik.baselibrary.uis.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quamevik.baselibrary.widget.LoadingDialog;

/**
 * Base of the app's fragments: inflates the layout from getFragmentView, binds its views and
 * calls init with it, once.
 */
public abstract class BaseFragment extends Fragment {

    private LoadingDialog progressDialog;
    private View view;

    /** A pager that only detached the fragment asks again: its view is kept, so init runs once. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getFragmentView(), container, false);
            ButterKnife.bind(this, view);
            init(view);
        }
        return view;
    }

    public abstract int getFragmentView();

    public abstract void init(View view);

    /**
     * One dialog is reused; it is not shown once the fragment has left its activity.
     */
    protected void showLoadingMsg(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
        }
        progressDialog.setTitle(msg != null ? msg : "处理中...");
        progressDialog.show();
    }

    protected void hideLoadingMsg() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hideLoadingMsg();
        super.onDestroy();
    }
}
