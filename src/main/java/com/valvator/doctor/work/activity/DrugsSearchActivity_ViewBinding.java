/*
 * Binds the search screen's edit text and clear layout to their fields. It also routes taps on the
 * clear, search and back views to clear, search and onViewClicked through
 * DebouncingOnClickListener. unbind nulls the fields, removes the three listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class DrugsSearchActivity_ViewBinding<T extends DrugsSearchActivity> implements Unbinder {
    protected T target;

    private View linClearView;

    private View tvSearchView;

    private View drugsSearchBackView;

    @UiThread
    public DrugsSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
        // lin_clear is both a field and a click target, so it is looked up once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
        target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
        linClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.drugs_search_back, "method 'onViewClicked'");
        drugsSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.drugsSearchSearch = null;
        target.linClear = null;

        // Removing the listeners from the stored views stops them from holding a reference to the
        // target after unbinding.
        linClearView.setOnClickListener(null);
        linClearView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        drugsSearchBackView.setOnClickListener(null);
        drugsSearchBackView = null;

        this.target = null;
    }
}
