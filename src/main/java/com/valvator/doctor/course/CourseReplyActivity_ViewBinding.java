/*
 * Connects CourseReplyActivity to its layout: the constructor finds each view by id in source,
 * checks its type and stores it in the activity's matching field. Clicks on the like row and on
 * the input are both routed to onViewClicked, which tells them apart by view id. unbind nulls
 * every bound field and removes the two click listeners; a second call throws
 * IllegalStateException because target is cleared on the first.
 */
package com.valvator.doctor.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.SpEditText;
import com.valvator.doctor.widght.TitleBarLayout;

public class CourseReplyActivity_ViewBinding<T extends CourseReplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on the like row.
   */
  private View replyLikeView;

  /**
   * Kept so unbind can detach the listener set on the input.
   */
  private View inputView;

  @UiThread
  public CourseReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type; the quoted text names the field in that message.
    target.postDetailsTitle = Utils.findRequiredViewAsType(source, R.id.post_details_title, "field 'postDetailsTitle'", TitleBarLayout.class);
    target.replyHead = Utils.findRequiredViewAsType(source, R.id.reply_head, "field 'replyHead'", CircleImageView.class);
    target.replyName = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyName'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
    target.replyLikeImg = Utils.findRequiredViewAsType(source, R.id.reply_like_img, "field 'replyLikeImg'", ImageView.class);
    target.replyLikeNum = Utils.findRequiredViewAsType(source, R.id.reply_like_num, "field 'replyLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_like, "field 'replyLike' and method 'onViewClicked'");
    target.replyLike = Utils.castView(view, R.id.reply_like, "field 'replyLike'", LinearLayout.class);
    replyLikeView = view;
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // does not send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.postDetailContent = Utils.findRequiredViewAsType(source, R.id.post_detail_content, "field 'postDetailContent'", LinearLayout.class);
    target.postDetailToolbar = Utils.findRequiredViewAsType(source, R.id.post_detail_toolbar, "field 'postDetailToolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onViewClicked'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", SpEditText.class);
    inputView = view;
    // The input shares onViewClicked with the like row; the view id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textPanel = Utils.findRequiredViewAsType(source, R.id.text_panel, "field 'textPanel'", LinearLayout.class);
    target.emoticonPanel = Utils.findRequiredViewAsType(source, R.id.emoticonPanel, "field 'emoticonPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postDetailsTitle = null;
    target.replyHead = null;
    target.replyName = null;
    target.replyContent = null;
    target.replyTime = null;
    target.replyLikeImg = null;
    target.replyLikeNum = null;
    target.replyLike = null;
    target.postDetailContent = null;
    target.postDetailToolbar = null;
    target.appbar = null;
    target.input = null;
    target.textPanel = null;
    target.emoticonPanel = null;

    // Removing the listeners drops their reference to the activity.
    replyLikeView.setOnClickListener(null);
    replyLikeView = null;
    inputView.setOnClickListener(null);
    inputView = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
