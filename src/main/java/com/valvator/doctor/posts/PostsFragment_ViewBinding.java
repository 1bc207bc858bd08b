/*
 * Connects a PostsFragment to its views: it fills the fragment's fab, postsFrame, postTab and
 * postVp fields and sends clicks on the floating button and the search view to onViewClicked. The
 * binding keeps references to those two clickable views so unbind() can detach their listeners,
 * then clears the fields and its target.
 */
package com.valvator.doctor.posts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;

public class PostsFragment_ViewBinding<T extends PostsFragment> implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind() to mark the binding as cleared.
     */
    protected T target;

    private View viewFab;

    private View viewPostsSearch;

    /**
     * Runs on the UI thread; the Utils lookups throw if a required view is missing or has the
     * wrong type.
     */
    @UiThread
    public PostsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The floating button is both a field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.fab, "field \'fab\' and method \'onViewClicked\'");
        target.fab = Utils.castView(view, R.id.fab, "field \'fab\'", ImageView.class);
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.postsFrame = Utils.findRequiredViewAsType(source, R.id.posts_frame, "field \'postsFrame\'", FrameLayout.class);
        target.postTab = Utils.findRequiredViewAsType(source, R.id.post_tab, "field \'postTab\'", SlidingTabLayout.class);
        target.postVp = Utils.findRequiredViewAsType(source, R.id.post_vp, "field \'postVp\'", ViewPager.class);

        // The search view only receives clicks, so only the reference needed for unbinding is
        // kept.
        view = Utils.findRequiredView(source, R.id.posts_search, "method 'onViewClicked'");
        viewPostsSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fab = null;
        target.postsFrame = null;
        target.postTab = null;
        target.postVp = null;

        // Detaching both listeners means neither view keeps a reference back to the fragment
        // through its listener.
        viewFab.setOnClickListener(null);
        viewFab = null;
        viewPostsSearch.setOnClickListener(null);
        viewPostsSearch = null;

        this.target = null;
    }
}
