/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view id under source and stores the view into the matching fragment field. Four of
 * those views also get debounced click listeners, and all four forward to the fragment's
 * onViewClicked. unbind reverses this by nulling every field and detaching the listeners, and it
 * can succeed only once per binding. The constructor runs on the UI thread and must finish before
 * the fragment uses those fields.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.youth.banner.Banner;

/**
 * Typed on T so a subclass of HomeFragment can be bound by the same code; target holds the
 * fragment until unbind clears it, which also marks the binding as spent.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;
    /**
     * Clickable views are kept apart from the fragment's fields so unbind can still reach them to
     * remove their listeners after the fragment's references are nulled.
     */
    private View homeEwmView;
    private View linMoreLiveView;
    private View homeMsgView;
    private View homeBoutiqueMoreView;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener: findRequiredView
        // fetches it, castView checks its type, and the same reference then receives the listener.
        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
        // The description string only feeds the exception message thrown when home_ewm is missing
        // or is not an ImageView.
        view = Utils.findRequiredView(source, R.id.home_ewm, "field 'homeEwm' and method 'onViewClicked'");
        target.homeEwm = Utils.castView(view, R.id.home_ewm, "field 'homeEwm'", ImageView.class);
        homeEwmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call the same method, so onViewClicked has to tell them apart
                // by the clicked view's id; the debouncing base class suppresses rapid repeated
                // clicks.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_msg, "field 'homeMsg' and method 'onViewClicked'");
        target.homeMsg = Utils.castView(view, R.id.home_msg, "field 'homeMsg'", ImageView.class);
        homeMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.homeMsgPoint = Utils.findRequiredViewAsType(source, R.id.home_msg_point, "field 'homeMsgPoint'", TextView.class);
        target.boutiqueTitle = Utils.findRequiredViewAsType(source, R.id.home_boutique_title, "field 'boutiqueTitle'", TextView.class);
        target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_boutique_layout, "field 'hotRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.home_boutique_more, "field 'homeBoutiqueMore' and method 'onViewClicked'");
        target.homeBoutiqueMore = Utils.castView(view, R.id.home_boutique_more, "field 'homeBoutiqueMore'", TextView.class);
        homeBoutiqueMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
        target.cateRecyclerview = Utils.findRequiredViewAsType(source, R.id.cate_recyclerview, "field 'cateRecyclerview'", RecyclerView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
        target.linIndicator = Utils.findRequiredViewAsType(source, R.id.lin_indicator, "field 'linIndicator'", LinearLayout.class);
        target.lin_leagues = Utils.findRequiredViewAsType(source, R.id.lin_leagues, "field 'lin_leagues'", LinearLayout.class);
        target.linLive = Utils.findRequiredViewAsType(source, R.id.lin_live, "field 'linLive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_more_live, "field 'linMoreLive' and method 'onViewClicked'");
        target.linMoreLive = Utils.castView(view, R.id.lin_more_live, "field 'linMoreLive'", LinearLayout.class);
        linMoreLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.liveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the null check and the clearing below work on one reference; a
        // second unbind finds null here and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from keeping views of a layout that is being
        // released.
        target.refresh = null;
        target.homeName = null;
        target.homeEwm = null;
        target.homeMsg = null;
        target.homeBanner = null;
        target.homeMsgPoint = null;
        target.boutiqueTitle = null;
        target.hotRecyclerView = null;
        target.homeBoutiqueMore = null;
        target.linCate = null;
        target.cateRecyclerview = null;
        target.viewpager = null;
        target.linEmpty = null;
        target.linIndicator = null;
        target.lin_leagues = null;
        target.linLive = null;
        target.linMoreLive = null;
        target.liveRecyclerView = null;

        // Each anonymous listener captures target, so detaching it keeps these views from
        // referencing the fragment after unbinding.
        homeEwmView.setOnClickListener(null);
        homeEwmView = null;
        homeMsgView.setOnClickListener(null);
        homeMsgView = null;
        homeBoutiqueMoreView.setOnClickListener(null);
        homeBoutiqueMoreView = null;
        linMoreLiveView.setOnClickListener(null);
        linMoreLiveView = null;

        // Clearing target last is what makes any repeated unbind fail at the check above.
        this.target = null;
    }
}
