/*
 * Binds the league-detail screen's views into the activity's fields and wires three clickable rows
 * to its handlers, then undoes all of it on unbind. The constructor looks up each view by id in
 * the given root and throws if one is missing or of the wrong type. lin_more and lin_more_news
 * both route to target.onClick with the clicked view, while lin_back calls target.back(). The
 * three clickable views are also kept here so unbind can remove their listeners, and unbind may
 * run once only.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class LeaguesDetailActivity_ViewBinding<T extends LeaguesDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back row's listener after the target's field has been nulled.
   */
  private View viewLinBack;

  /**
   * Same role for lin_more; both "more" rows share target.onClick, which has to tell them apart by
   * the view passed in.
   */
  private View viewLinMore;

  private View viewLinMoreNews;

  @UiThread
  public LeaguesDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the requested class, so the layout must contain every id bound below.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Looked up as a plain View first so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_more, "field 'lin_more' and method 'onClick'");
    target.lin_more = Utils.castView(view, R.id.lin_more, "field 'lin_more'", LinearLayout.class);
    viewLinMore = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its posted reset runs on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_mantle = Utils.findRequiredViewAsType(source, R.id.iv_mantle, "field 'iv_mantle'", ImageView.class);
    target.recycler_class = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recycler_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'lin_back' and method 'back'");
    target.lin_back = Utils.castView(view, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.lin_class = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'lin_class'", LinearLayout.class);
    target.lin_news = Utils.findRequiredViewAsType(source, R.id.lin_news, "field 'lin_news'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_more_news, "field 'lin_more_news' and method 'onClick'");
    target.lin_more_news = Utils.castView(view, R.id.lin_more_news, "field 'lin_more_news'", LinearLayout.class);
    viewLinMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycler_news = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recycler_news'", RecyclerView.class);
    target.linCourseInfo = Utils.findRequiredViewAsType(source, R.id.lin_course_info, "field 'linCourseInfo'", LinearLayout.class);
    target.webViewCourse = Utils.findRequiredViewAsType(source, R.id.webview_course, "field 'webViewCourse'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding gets exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_number = null;
    target.webview = null;
    target.lin_more = null;
    target.iv_mantle = null;
    target.recycler_class = null;
    target.lin_back = null;
    target.lin_class = null;
    target.lin_news = null;
    target.lin_more_news = null;
    target.recycler_news = null;
    target.linCourseInfo = null;
    target.webViewCourse = null;

    // Listeners are cleared through the stored views because the target's fields are already null
    // here; removing them also drops the anonymous listeners' hold on target.
    viewLinMore.setOnClickListener(null);
    viewLinMore = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewLinMoreNews.setOnClickListener(null);
    viewLinMoreNews = null;

    this.target = null;
  }
}
