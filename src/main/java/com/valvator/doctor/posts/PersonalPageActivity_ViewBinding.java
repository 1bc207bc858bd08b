/*
 * Connects a PersonalPageActivity to its layout: the constructor looks up each required view by
 * ID, casts it, stores it in the activity's fields, and attaches debounced click listeners to four
 * views. All four listeners forward to the activity's single onViewClicked, which must tell the
 * views apart by their IDs. The binding keeps its own references to those four clickable views so
 * that unbind() can detach their listeners. Calling unbind() clears every field it set and the
 * target itself, so a binding can be unbound only once.
 */
package com.valvator.doctor.posts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.extextview.ExpandTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PersonalPageActivity_ViewBinding<T extends PersonalPageActivity> implements Unbinder {
    /**
     * Activity being bound; null after unbind(), which is how a repeated unbind() is detected.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener it attached.
     */
    private View viewPersonalStatus;

    /**
     * Must run on the UI thread; a missing view or a view of the wrong type makes the Utils
     * lookups throw, with the quoted description in the message, rather than leaving a field null.
     */
    @UiThread
    public PersonalPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.personalTitle = Utils.findRequiredViewAsType(source, R.id.personal_title, "field \'personalTitle\'", TitleBarLayout.class);
        target.personalHead = Utils.findRequiredViewAsType(source, R.id.personal_head, "field \'personalHead\'", CircleImageView.class);
        target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field \'personalName\'", TextView.class);
        target.personalFocus = Utils.findRequiredViewAsType(source, R.id.personal_focus, "field \'personalFocus\'", TextView.class);
        target.personalFans = Utils.findRequiredViewAsType(source, R.id.personal_fans, "field \'personalFans\'", TextView.class);
        // The status image is both a bound field and a click target, so it is fetched once as a
        // plain View, then cast for the field and kept untyped for the listener.
        view = Utils.findRequiredView(source, R.id.personal_status, "field \'personalStatus\' and method \'onViewClicked\'");
        target.personalStatus = Utils.castView(view, R.id.personal_status, "field \'personalStatus\'", ImageView.class);
        viewPersonalStatus = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity's
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personalTab = Utils.findRequiredViewAsType(source, R.id.personal_tab, "field \'personalTab\'", SlidingTabLayout.class);
        target.fragmentTodayToolBar = Utils.findRequiredViewAsType(source, R.id.fragment_today_toolBar, "field \'fragmentTodayToolBar\'", Toolbar.class);
        target.personalVp = Utils.findRequiredViewAsType(source, R.id.personal_vp, "field \'personalVp\'", ViewPager.class);
        target.personalInfo = Utils.findRequiredViewAsType(source, R.id.personal_info, "field \'personalInfo\'", TextView.class);
        target.personalIntroduce = Utils.findRequiredViewAsType(source, R.id.personal_introduce, "field \'personalIntroduce\'", ExpandTextView.class);
        target.personalPraise = Utils.findRequiredViewAsType(source, R.id.personal_praise, "field \'personalPraise\'", TextView.class);

        // The chart, focus-layout and fans-layout views only receive clicks, so no activity field
        // is set for them, just the reference needed for unbinding.
        view = Utils.findRequiredView(source, R.id.personal_chart, "method 'onViewClicked'");
        viewPersonalChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.personal_focus_layout, "method 'onViewClicked'");
        viewPersonalFocusLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.personal_fans_layout, "method 'onViewClicked'");
        viewPersonalFansLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Together with viewPersonalStatus, this and the next two fields hold the four views whose
     * listeners unbind() removes.
     */
    private View viewPersonalChart;

    private View viewPersonalFocusLayout;

    private View viewPersonalFansLayout;

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here instead of dereferencing the already-nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.personalTitle = null;
        target.personalHead = null;
        target.personalName = null;
        target.personalFocus = null;
        target.personalFans = null;
        target.personalStatus = null;
        target.personalTab = null;
        target.fragmentTodayToolBar = null;
        target.personalVp = null;
        target.personalInfo = null;
        target.personalIntroduce = null;
        target.personalPraise = null;

        // Removing the listeners breaks the reference from each view back to the activity through
        // the anonymous listener classes.
        viewPersonalStatus.setOnClickListener(null);
        viewPersonalStatus = null;

        viewPersonalChart.setOnClickListener(null);
        viewPersonalChart = null;
        viewPersonalFocusLayout.setOnClickListener(null);
        viewPersonalFocusLayout = null;
        viewPersonalFansLayout.setOnClickListener(null);
        viewPersonalFansLayout = null;

        this.target = null;
    }
}
