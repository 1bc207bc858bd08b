/*
 * Binds the post-detail screen's views into the fields of a PostDetailsActivity and sends clicks
 * on five of them to its onViewClicked method. The constructor finds each view by id in source,
 * casts it and stores it on target. For each clickable view it also keeps the plain View in a
 * private field. unbind undoes all of this: it nulls the target's fields, removes the five click
 * listeners through the kept views, then drops target, so it works once per binding.
 */
package com.valvator.doctor.posts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PostDetailsActivity_ViewBinding<T extends PostDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Plain views are kept only so unbind can remove the click listeners set on them; head, focus,
   * talk, share and thumb each have one.
   */
  private View postDetailHeadView;

  private View postDetailFocusView;

  private View postDetailTalkView;

  private View postDetailShareView;

  private View postDetailThumbView;

  @UiThread
  public PostDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.post_detail_head, "field 'postDetailHead' and method 'onViewClicked'");
    target.postDetailHead = Utils.castView(view, R.id.post_detail_head, "field 'postDetailHead'", CircleImageView.class);
    postDetailHeadView = view;
    // All five listeners forward to target.onViewClicked and pass the clicked view, which is the
    // only way that method can tell them apart; DebouncingOnClickListener filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.postDetailName = Utils.findRequiredViewAsType(source, R.id.post_detail_name, "field 'postDetailName'", TextView.class);
    target.postDetailTime = Utils.findRequiredViewAsType(source, R.id.post_detail_time, "field 'postDetailTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_detail_focus, "field 'postDetailFocus' and method 'onViewClicked'");
    target.postDetailFocus = Utils.castView(view, R.id.post_detail_focus, "field 'postDetailFocus'", ImageView.class);
    postDetailFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.postDetailText = Utils.findRequiredViewAsType(source, R.id.post_detail_text, "field 'postDetailText'", LinearLayout.class);
    target.postDetailContent = Utils.findRequiredViewAsType(source, R.id.post_detail_content, "field 'postDetailContent'", LinearLayout.class);
    target.postDetailTalkTxt = Utils.findRequiredViewAsType(source, R.id.post_detail_talk_txt, "field 'postDetailTalkTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_detail_talk, "field 'postDetailTalk' and method 'onViewClicked'");
    target.postDetailTalk = Utils.castView(view, R.id.post_detail_talk, "field 'postDetailTalk'", LinearLayout.class);
    postDetailTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field thumbTalkTxt is bound to the id post_detail_thumb_txt; the field name and the id
    // differ, so look up by id when changing the layout.
    target.thumbTalkTxt = Utils.findRequiredViewAsType(source, R.id.post_detail_thumb_txt, "field 'thumbTalkTxt'", TextView.class);
    target.thumbImg = Utils.findRequiredViewAsType(source, R.id.post_detail_thumb_img, "field 'thumbImg'", ImageView.class);
    target.postType = Utils.findRequiredViewAsType(source, R.id.post_type, "field 'postType'", TextView.class);
    target.postDetailShareTxt = Utils.findRequiredViewAsType(source, R.id.post_detail_share_txt, "field 'postDetailShareTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_detail_share, "field 'postDetailShare' and method 'onViewClicked'");
    target.postDetailShare = Utils.castView(view, R.id.post_detail_share, "field 'postDetailShare'", LinearLayout.class);
    postDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emoticonPanel = Utils.findRequiredViewAsType(source, R.id.emoticonPanel, "field 'emoticonPanel'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", MyScrollView.class);
    target.titleTalk = Utils.findRequiredViewAsType(source, R.id.title_talk, "field 'titleTalk'", RelativeLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.post_detail_title, "field 'detailTitle'", TitleBarLayout.class);
    // post_detail_thumb has no field on target; it is wired only for clicks and kept only in
    // postDetailThumbView.
    view = Utils.findRequiredView(source, R.id.post_detail_thumb, "method 'onViewClicked'");
    postDetailThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and checking it first makes a second unbind throw
    // IllegalStateException instead of writing through a null reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.postTitle = null;
    target.postDetailHead = null;
    target.postDetailName = null;
    target.postDetailTime = null;
    target.postDetailFocus = null;
    target.postDetailText = null;
    target.postDetailContent = null;
    target.postDetailTalkTxt = null;
    target.postDetailTalk = null;
    target.thumbTalkTxt = null;
    target.thumbImg = null;
    target.postType = null;
    target.postDetailShareTxt = null;
    target.postDetailShare = null;
    target.emoticonPanel = null;
    target.scrollView = null;
    target.titleTalk = null;
    target.detail = null;
    target.detailTitle = null;

    // The anonymous listeners capture target, so they are removed from the saved views before
    // those views are dropped; otherwise the views would still reach the activity.
    postDetailHeadView.setOnClickListener(null);
    postDetailHeadView = null;
    postDetailFocusView.setOnClickListener(null);
    postDetailFocusView = null;
    postDetailTalkView.setOnClickListener(null);
    postDetailTalkView = null;
    postDetailShareView.setOnClickListener(null);
    postDetailShareView = null;
    postDetailThumbView.setOnClickListener(null);
    postDetailThumbView = null;

    // Clearing target last is what makes any later unbind fail the check above.
    this.target = null;
  }
}
