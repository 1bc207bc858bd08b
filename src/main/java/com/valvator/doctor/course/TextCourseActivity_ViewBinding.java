/*
 * Binds the target activity's view fields to views found by id in source, and attaches click
 * listeners to six of them. Four of those views (iv_share, lin_collect, tv_reply, lin_share) call
 * share with the tapped view, lin_back calls back and lin_more calls openMore. unbind undoes the
 * binding: it nulls each of the 24 fields the constructor set, removes the six listeners and drops
 * target, after which a second unbind throws.
 */
package com.valvator.doctor.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.valvator.doctor.widght.LabelsView;

public class TextCourseActivity_ViewBinding<T extends TextCourseActivity> implements Unbinder {
  /**
   * Null once unbind has finished; unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * This field and the five below keep the clickable views so unbind can remove their listeners,
   * each of which captures target.
   */
  private View viewIvShare;

  private View viewLinCollect;

  private View viewTvReply;

  private View viewLinShare;

  private View viewLinBack;

  private View viewLinMore;

  @UiThread
  public TextCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names this field
    // and method; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'share'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    // DebouncingOnClickListener ignores a tap that comes before clicks are enabled again after the
    // previous one, so a quick double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // lin_collect, tv_reply and lin_share also call share, so share tells its four sources apart
    // only by the view v it receives.
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'share'");
    target.linCollect = Utils.castView(view, R.id.lin_collect, "field 'linCollect'", LinearLayout.class);
    viewLinCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    target.lin_reply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'lin_reply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'share'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tv_person_desc, "field 'tvPersonDesc'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.item_tag_lable = Utils.findRequiredViewAsType(source, R.id.item_tag_lable, "field 'item_tag_lable'", LabelsView.class);
    target.tv_study_number = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tv_study_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'share'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    viewLinShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    target.lin_person = Utils.findRequiredViewAsType(source, R.id.lin_person, "field 'lin_person'", LinearLayout.class);
    // lin_back calls back() with no view argument, so it is the only caller that does not go
    // through share.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'lin_back' and method 'back'");
    target.lin_back = Utils.castView(view, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // lin_more calls openMore(), also without the view.
    view = Utils.findRequiredView(source, R.id.lin_more, "field 'linMore' and method 'openMore'");
    target.linMore = Utils.castView(view, R.id.lin_more, "field 'linMore'", LinearLayout.class);
    viewLinMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMore();
      }
    });
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and all the field clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_share = null;
    target.webview = null;
    target.ivMore = null;
    target.ivIcon = null;
    target.linCollect = null;
    target.lin_reply = null;
    target.tvReply = null;
    target.tvNumber = null;
    target.tvPersonDesc = null;
    target.tvPerson = null;
    target.tv_name = null;
    target.item_tag_lable = null;
    target.tv_study_number = null;
    target.linShare = null;
    target.lin_person = null;
    target.lin_back = null;
    target.iv_collect = null;
    target.tvCollectNum = null;
    target.tvShareNum = null;
    target.recyclerView = null;
    target.mNestedScrollView = null;
    target.linMore = null;
    target.reply_layout = null;
    target.tv_empty = null;

    // Removing each listener drops the anonymous class, and with it the reference to target that
    // it holds.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLinCollect.setOnClickListener(null);
    viewLinCollect = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewLinShare.setOnClickListener(null);
    viewLinShare = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewLinMore.setOnClickListener(null);
    viewLinMore = null;

    // Cleared last, so any later unbind call fails at the check above.
    this.target = null;
  }
}
