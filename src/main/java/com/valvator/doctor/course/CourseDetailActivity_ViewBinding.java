/*
 * Wires CourseDetailActivity's view fields and click handlers to views found in an inflated
 * layout, then undoes that wiring on request. The constructor looks up each view by id under
 * source, stores it on the target, and gives the clickable ones debounced listeners that call back
 * into the target's methods. Each clickable view is also kept in a private field, because unbind
 * needs it to detach the listener. Construct once, call unbind at most once, and use the target's
 * view fields only in between.
 */
package com.valvator.doctor.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.LabelsView;

/**
 * The type parameter lets the same binding serve CourseDetailActivity or any subclass of it
 * without casts.
 */
public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * The raw clicked view is kept so unbind can remove its listener; the six fields below serve the
   * same purpose.
   */
  private View viewLinMore;

  private View viewLinShare;

  private View viewLinCollect;

  private View viewTvReply;

  private View viewTvJoin;

  /**
   * The back and share icons have no field on the target, so this field and viewIvShare are
   * unbind's only way to reach them.
   */
  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable, reused for each clickable view while its field, saved reference and
    // listener are set up.
    View view;
    // Each lookup throws if source lacks the id or the view has another type, naming the field
    // given in the string, so the layout must hold every id bound here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.context_tab = Utils.findRequiredViewAsType(source, R.id.context_tab, "field 'context_tab'", SlidingTabLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.lin_tool_bar = Utils.findRequiredViewAsType(source, R.id.lin_tool_bar, "field 'lin_tool_bar'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.item_tag_lable = Utils.findRequiredViewAsType(source, R.id.item_tag_lable, "field 'item_tag_lable'", LabelsView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_study_number = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tv_study_number'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPersonDesc = Utils.findRequiredViewAsType(source, R.id.tv_person_desc, "field 'tvPersonDesc'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // Clickable views are found as plain Views first, because the uncast View is also needed for
    // the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.lin_more, "field 'linMore' and method 'openMore'");
    target.linMore = Utils.castView(view, R.id.lin_more, "field 'linMore'", LinearLayout.class);
    viewLinMore = view;
    // The debouncing listener drops repeat taps that arrive right after a handled one, so a double
    // tap calls openMore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'share'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    viewLinShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Four views route to share(v); the view passed in is the only thing that differs between
        // these calls.
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'share'");
    target.linCollect = Utils.castView(view, R.id.lin_collect, "field 'linCollect'", LinearLayout.class);
    viewLinCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'share'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'joinCourse'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinCourse();
      }
    });
    target.lin_person = Utils.findRequiredViewAsType(source, R.id.lin_person, "field 'lin_person'", LinearLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    // Bound for its click only: the string names a method and no field, so nothing is assigned on
    // the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed construction left target null, ends here with an
    // exception instead of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field releases the activity's hold on these views; after this, reading any of
    // them on the target yields null.
    target.viewpager = null;
    target.context_tab = null;
    target.appbar_layout = null;
    target.lin_back = null;
    target.lin_tool_bar = null;
    target.ivIcon = null;
    target.tv_name = null;
    target.item_tag_lable = null;
    target.tv_price = null;
    target.tv_study_number = null;
    target.tvPerson = null;
    target.tvPersonDesc = null;
    target.ivMore = null;
    target.linMore = null;
    target.linShare = null;
    target.linCollect = null;
    target.tvReply = null;
    target.tvShareNum = null;
    target.tvCollectNum = null;
    target.tvJoin = null;
    target.lin_person = null;
    target.iv_collect = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the path from
    // the view back to the activity.
    viewLinMore.setOnClickListener(null);
    viewLinMore = null;
    viewLinShare.setOnClickListener(null);
    viewLinShare = null;
    viewLinCollect.setOnClickListener(null);
    viewLinCollect = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
