/*
 * Binds SearchActivity's annotated fields and click handlers to the views in a given source view.
 * The constructor finds each required view, assigns it to the target's field, and sends clicks on
 * four views to target.onViewClicked. It keeps its own references to those four views so that
 * unbind can detach their listeners. unbind then clears every field, and a second call fails.
 */
package com.valvator.doctor.posts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View searchUserMoreView;

  private View searchPostsMoreView;

  private View searchClearView;

  private View searchCancelView;

  /**
   * Utils.findRequiredView and its typed variants throw an IllegalStateException naming the
   * description string when an id is missing, so each bound view must exist in the layout.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchSearch = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'searchSearch'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.searchOldLayout = Utils.findRequiredViewAsType(source, R.id.search_old_layout, "field 'searchOldLayout'", LinearLayout.class);
    // Views that are both fields and click targets are looked up once, cast to their field type,
    // and kept in a member so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.search_user_more, "field 'searchUserMore' and method 'onViewClicked'");
    target.searchUserMore = Utils.castView(view, R.id.search_user_more, "field 'searchUserMore'", LinearLayout.class);
    searchUserMoreView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so quick double taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_posts_more, "field 'searchPostsMore' and method 'onViewClicked'");
    target.searchPostsMore = Utils.castView(view, R.id.search_posts_more, "field 'searchPostsMore'", LinearLayout.class);
    searchPostsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchScroll = Utils.findRequiredViewAsType(source, R.id.search_scroll, "field 'searchScroll'", ScrollView.class);
    target.searchUserLayout = Utils.findRequiredViewAsType(source, R.id.search_user_layout, "field 'searchUserLayout'", LinearLayout.class);
    target.searchPostsLayout = Utils.findRequiredViewAsType(source, R.id.search_posts_layout, "field 'searchPostsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'onViewClicked'");
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing on
    // the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchSearch = null;
    target.recycle = null;
    target.searchOldLayout = null;
    target.searchUserMore = null;
    target.searchPostsMore = null;
    target.searchScroll = null;
    target.searchUserLayout = null;
    target.searchPostsLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    searchUserMoreView.setOnClickListener(null);
    searchUserMoreView = null;
    searchPostsMoreView.setOnClickListener(null);
    searchPostsMoreView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    this.target = null;
  }
}
