/*
 * Binds the rank screen's header views into the StudyRankActivity fields and sends taps on the
 * back view and the period view to target.onViewClicked(view). The constructor runs on the UI
 * thread after inflation and fails if a required id is missing. unbind() nulls the fields,
 * detaches both listeners and clears the target, so it can succeed only once.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;

public class StudyRankActivity_ViewBinding<T extends StudyRankActivity> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept only so unbind() can remove their listeners, because the activity
   * has no fields for them.
   */
  private View rankBackView;

  private View rankTypeLayoutView;

  @UiThread
  public StudyRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rankDesc = Utils.findRequiredViewAsType(source, R.id.rank_desc, "field 'rankDesc'", TextView.class);
    target.rankType = Utils.findRequiredViewAsType(source, R.id.rank_type, "field 'rankType'", TextView.class);
    target.rankMyRank = Utils.findRequiredViewAsType(source, R.id.rank_my_rank, "field 'rankMyRank'", TextView.class);
    // Bound as a plain View without a cast, because the activity only changes its visibility and
    // background.
    target.rankMyTag = Utils.findRequiredView(source, R.id.rank_my_tag, "field 'rankMyTag'");
    target.rankMyHead = Utils.findRequiredViewAsType(source, R.id.rank_my_head, "field 'rankMyHead'", CircleImageView.class);
    target.rankMyName = Utils.findRequiredViewAsType(source, R.id.rank_my_name, "field 'rankMyName'", TextView.class);
    target.rankMyDegree = Utils.findRequiredViewAsType(source, R.id.rank_my_degree, "field 'rankMyDegree'", TextView.class);
    target.rankMyStation = Utils.findRequiredViewAsType(source, R.id.rank_my_station, "field 'rankMyStation'", TextView.class);
    target.rankMyTime = Utils.findRequiredViewAsType(source, R.id.rank_my_time, "field 'rankMyTime'", TextView.class);
    // Both click views share one handler, which receives the tapped view so onViewClicked() can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.rank_back, "method 'onViewClicked'");
    rankBackView = view;
    // ButterKnife's debouncing listener ignores repeat taps until clicks are re-enabled on the
    // next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_type_layout, "method 'onViewClicked'");
    rankTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind() has already cleared the target, which stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankDesc = null;
    target.rankType = null;
    target.rankMyRank = null;
    target.rankMyTag = null;
    target.rankMyHead = null;
    target.rankMyName = null;
    target.rankMyDegree = null;
    target.rankMyStation = null;
    target.rankMyTime = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    rankBackView.setOnClickListener(null);
    rankBackView = null;
    rankTypeLayoutView.setOnClickListener(null);
    rankTypeLayoutView = null;

    this.target = null;
  }
}
