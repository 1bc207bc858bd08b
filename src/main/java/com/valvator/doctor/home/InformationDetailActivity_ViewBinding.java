/*
 * Connects InformationDetailActivity's annotated view fields to the views under a given root and
 * sends tv_more clicks to target.onClick. unbind undoes both. Each lookup fails with an exception
 * if the id is missing or has the wrong type, and the quoted field names appear in the message.
 * The constructor must run before the activity touches any bound field.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class InformationDetailActivity_ViewBinding<T extends InformationDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener after the target's fields are nulled.
   */
  private View tvMoreView;

  @UiThread
  public InformationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.linRecommend = Utils.findRequiredViewAsType(source, R.id.lin_recommend, "field 'linRecommend'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Looked up as a plain View because it serves both a field and a click method. castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not open the
    // list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.webview = null;
    target.linRecommend = null;
    target.recycler = null;
    target.tvMore = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
