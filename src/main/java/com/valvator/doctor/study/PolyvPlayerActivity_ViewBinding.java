/*
 * Binds PolyvPlayerActivity's view fields by ID and routes six views' clicks to its single
 * onViewClicked(View) handler. That handler tells the views apart by the View it receives. The
 * binding keeps its own references to the clickable views so unbind() can remove their listeners
 * after nulling the activity's fields. Calling unbind() a second time throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.PlayFrameLayout;
import com.valvator.doctor.widght.TitleBarLayout;
import com.youth.banner.Banner;

public class PolyvPlayerActivity_ViewBinding<T extends PolyvPlayerActivity> implements Unbinder {
  protected T target;

  /**
   * References to each clicked view, kept only so unbind() can detach the listeners even when the
   * activity holds no field for that view.
   */
  private View polyvHeadView;

  private View polyvFocusView;

  private View videoSubmitView;

  private View playReplyView;

  private View polyvShareImgView;

  private View polyvCollectImgView;

  @UiThread
  public PolyvPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.polyvTitle = Utils.findRequiredViewAsType(source, R.id.polyv_title, "field 'polyvTitle'", TextView.class);
    target.polyvStudyTime = Utils.findRequiredViewAsType(source, R.id.polyv_study_time, "field 'polyvStudyTime'", TextView.class);
    // Looked up first as a plain View so the same instance can both be cast into polyvHead and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.polyv_head, "field 'polyvHead' and method 'onViewClicked'");
    target.polyvHead = Utils.castView(view, R.id.polyv_head, "field 'polyvHead'", CircleImageView.class);
    polyvHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the actual clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.polyvName = Utils.findRequiredViewAsType(source, R.id.polyv_name, "field 'polyvName'", TextView.class);
    target.polyvJob = Utils.findRequiredViewAsType(source, R.id.polyv_job, "field 'polyvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.polyv_focus, "field 'polyvFocus' and method 'onViewClicked'");
    target.polyvFocus = Utils.castView(view, R.id.polyv_focus, "field 'polyvFocus'", TextView.class);
    polyvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.polyvTab = Utils.findRequiredViewAsType(source, R.id.polyv_tab, "field 'polyvTab'", SlidingTabLayout.class);
    target.info_layout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.main_person, "field 'person'", TextView.class);
    target.polyvLayout = Utils.findRequiredViewAsType(source, R.id.polyv_layout, "field 'polyvLayout'", PlayFrameLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    // The field is called submit even though the view ID is video_submit; a rename of either must
    // also change this lookup.
    view = Utils.findRequiredView(source, R.id.video_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.video_submit, "field 'submit'", TextView.class);
    videoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.polyvVp = Utils.findRequiredViewAsType(source, R.id.polyv_vp, "field 'polyvVp'", ViewPager.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.study_details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.detailsDesc = Utils.findRequiredViewAsType(source, R.id.study_details_desc, "field 'detailsDesc'", TextView.class);
    target.studyDetailsVp = Utils.findRequiredViewAsType(source, R.id.study_details_vp, "field 'studyDetailsVp'", Banner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.polyv_price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'title'", TitleBarLayout.class);
    // play_reply, polyv_share_img and polyv_collect_img get no activity field; they exist only as
    // click sources for onViewClicked.
    view = Utils.findRequiredView(source, R.id.play_reply, "method 'onViewClicked'");
    playReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.polyv_share_img, "method 'onViewClicked'");
    polyvShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.polyv_collect_img, "method 'onViewClicked'");
    polyvCollectImgView = view;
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
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.polyvTitle = null;
    target.polyvStudyTime = null;
    target.polyvHead = null;
    target.polyvName = null;
    target.polyvJob = null;
    target.polyvFocus = null;
    target.polyvTab = null;
    target.info_layout = null;
    target.person = null;
    target.polyvLayout = null;
    target.videoLayout = null;
    target.submit = null;
    target.polyvVp = null;
    target.detailsLayout = null;
    target.detailsDesc = null;
    target.studyDetailsVp = null;
    target.price = null;
    target.title = null;

    // Listeners are cleared so the detached views no longer call into the activity; the field
    // references are then dropped.
    polyvHeadView.setOnClickListener(null);
    polyvHeadView = null;
    polyvFocusView.setOnClickListener(null);
    polyvFocusView = null;
    videoSubmitView.setOnClickListener(null);
    videoSubmitView = null;
    playReplyView.setOnClickListener(null);
    playReplyView = null;
    polyvShareImgView.setOnClickListener(null);
    polyvShareImgView = null;
    polyvCollectImgView.setOnClickListener(null);
    polyvCollectImgView = null;

    this.target = null;
  }
}
