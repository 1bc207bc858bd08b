package com.valvator.doctor.posts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.ResizableImageView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Binds the views of ShareListActivity, the same ids as the share details card minus the layout
 * field, and wires the share button.
 */
public class ShareListActivity_ViewBinding<T extends ShareListActivity> implements Unbinder {
  protected T target;

  private View shareDetailsShareView;

  @UiThread
  public ShareListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TitleBarLayout.class);
    target.shareDetailsImg = Utils.findRequiredViewAsType(source, R.id.share_details_img, "field 'shareDetailsImg'", ResizableImageView.class);
    target.shareDetailsTitle = Utils.findRequiredViewAsType(source, R.id.share_details_title, "field 'shareDetailsTitle'", TextView.class);
    target.shareDetailsHead = Utils.findRequiredViewAsType(source, R.id.share_details_head, "field 'shareDetailsHead'", CircleImageView.class);
    target.shareDetailsName = Utils.findRequiredViewAsType(source, R.id.share_details_name, "field 'shareDetailsName'", TextView.class);
    target.shareDetailsTime = Utils.findRequiredViewAsType(source, R.id.share_details_time, "field 'shareDetailsTime'", TextView.class);
    target.shareDetailsTxt = Utils.findRequiredViewAsType(source, R.id.share_details_txt, "field 'shareDetailsTxt'", TextView.class);
    target.shareDetailsCode = Utils.findRequiredViewAsType(source, R.id.share_details_code, "field 'shareDetailsCode'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.sayL = Utils.findRequiredViewAsType(source, R.id.say_l, "field 'sayL'", ImageView.class);
    target.sayR = Utils.findRequiredViewAsType(source, R.id.say_r, "field 'sayR'", ImageView.class);
    // One lookup serves both the field and the click handler. The view is stored separately so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.share_details_share, "field 'shareDetailsShare' and method 'onViewClicked'");
    target.shareDetailsShare = Utils.castView(view, R.id.share_details_share, "field 'shareDetailsShare'", LinearLayout.class);
    shareDetailsShareView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first click has been
    // handled.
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
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareTitle = null;
    target.shareDetailsImg = null;
    target.shareDetailsTitle = null;
    target.shareDetailsHead = null;
    target.shareDetailsName = null;
    target.shareDetailsTime = null;
    target.shareDetailsTxt = null;
    target.shareDetailsCode = null;
    target.scroll = null;
    target.sayL = null;
    target.sayR = null;
    target.shareDetailsShare = null;

    // Detaching the listener releases its captured reference to target.
    shareDetailsShareView.setOnClickListener(null);
    shareDetailsShareView = null;

    this.target = null;
  }
}
