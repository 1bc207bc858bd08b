/*
 * Connects a StudyHomeFragment to the views of its inflated layout with Butter Knife. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment. It also attaches click listeners that all forward to the fragment's onViewClicked. It
 * keeps its own references to the seven clickable views so that unbind can detach their listeners
 * later. The constructor must run once the layout exists, and unbind clears everything exactly
 * once; a second unbind throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.ChartView;

public class StudyHomeFragment_ViewBinding<T extends StudyHomeFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * These seven fields hold the clickable views only so unbind can remove their listeners; the
     * recent and rank entries have no matching field on the fragment and are reachable only
     * through these references.
     */
    private View tvMoreView;
    private View studyMoreView;
    private View linStudyMoreView;
    private View linEmptyStudyView;
    private View linMoreLiveView;
    private View studyHomeRecentView;
    private View studyHomeStudyRankView;

    /**
     * Each findRequired call throws if the id is missing from source or the view has the wrong
     * type, so after this constructor returns every bound field and kept view is non-null; the
     * quoted strings only name the field or method in that error message.
     */
    @UiThread
    public StudyHomeFragment_ViewBinding(final T target, View source) {
      this.target = target;

      View view;
      target.studyHomeExamLayout = Utils.findRequiredViewAsType(source, R.id.study_home_exam_layout, "field 'studyHomeExamLayout'", LinearLayout.class);
      target.studyHomeExamOne = Utils.findRequiredViewAsType(source, R.id.study_home_exam_one, "field 'studyHomeExamOne'", LinearLayout.class);
      target.studyHomeExamTwo = Utils.findRequiredViewAsType(source, R.id.study_home_exam_two, "field 'studyHomeExamTwo'", LinearLayout.class);
      target.studyHomeLayout = Utils.findRequiredViewAsType(source, R.id.study_home_layout, "field 'studyHomeLayout'", LinearLayout.class);
      target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
      target.recyclerClass = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recyclerClass'", RecyclerView.class);
      target.linClass = Utils.findRequiredViewAsType(source, R.id.lin_class, "field 'linClass'", LinearLayout.class);
      // A view that both fills a field and takes clicks is looked up once, then cast for the
      // field, so the same View instance gets the listener and is kept for unbind.
      view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
      target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
      tvMoreView = view;
      // Each handler passes the clicked view itself, so the fragment's single onViewClicked can
      // tell the seven sources apart only from that argument; DebouncingOnClickListener ignores
      // further clicks on any debounced view until the main thread has finished the current one,
      // so a double tap acts once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.study_exam_more, "field 'studyMore' and method 'onViewClicked'");
      target.studyMore = Utils.castView(view, R.id.study_exam_more, "field 'studyMore'", TextView.class);
      studyMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.studyHomeChartTime = Utils.findRequiredViewAsType(source, R.id.study_home_chart_time, "field 'studyHomeChartTime'", TextView.class);
      target.studyHomeChart = Utils.findRequiredViewAsType(source, R.id.study_home_chart, "field 'studyHomeChart'", ChartView.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.relExam = Utils.findRequiredViewAsType(source, R.id.rel_exam, "field 'relExam'", RelativeLayout.class);
      target.linIndicator = Utils.findRequiredViewAsType(source, R.id.lin_indicator, "field 'linIndicator'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.lin_more_study, "field 'lin_more_study' and method 'onViewClicked'");
      target.lin_more_study = Utils.castView(view, R.id.lin_more_study, "field 'lin_more_study'", LinearLayout.class);
      linStudyMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rel_study = Utils.findRequiredViewAsType(source, R.id.rel_study, "field 'rel_study'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.lin_empty_study, "field 'lin_empty_study' and method 'onViewClicked'");
      target.lin_empty_study = Utils.castView(view, R.id.lin_empty_study, "field 'lin_empty_study'", LinearLayout.class);
      linEmptyStudyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycler_study = Utils.findRequiredViewAsType(source, R.id.recycler_study, "field 'recycler_study'", RecyclerView.class);
      target.linLive = Utils.findRequiredViewAsType(source, R.id.lin_live, "field 'linLive'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.lin_more_live, "field 'linMoreLive' and method 'onViewClicked'");
      target.linMoreLive = Utils.castView(view, R.id.lin_more_live, "field 'linMoreLive'", LinearLayout.class);
      linMoreLiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recycler_live, "field 'recyclerLive'", RecyclerView.class);
      // These two views are bound only for clicks; no field on the fragment points to them.
      view = Utils.findRequiredView(source, R.id.study_home_recent, "method 'onViewClicked'");
      studyHomeRecentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.study_home_study_rank, "method 'onViewClicked'");
      studyHomeStudyRankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Call at most once, after the constructor; it cuts the fragment's links to the view tree so
     * the views can be released while the fragment object lives on.
     */
    @Override
    @CallSuper
    public void unbind() {
      T target = this.target;
      // target becomes null only at the end of this method, so a second call fails here instead of
      // dereferencing the already cleared kept views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.studyHomeExamLayout = null;
      target.studyHomeExamOne = null;
      target.studyHomeExamTwo = null;
      target.studyHomeLayout = null;
      target.swipe = null;
      target.recyclerClass = null;
      target.linClass = null;
      target.tvMore = null;
      target.studyMore = null;
      target.studyHomeChartTime = null;
      target.studyHomeChart = null;
      target.viewpager = null;
      target.relExam = null;
      target.linIndicator = null;
      target.lin_more_study = null;
      target.rel_study = null;
      target.lin_empty_study = null;
      target.recycler_study = null;
      target.linLive = null;
      target.linMoreLive = null;
      target.recyclerLive = null;

      // Listeners are removed as well as references dropped, because each anonymous listener holds
      // the target; left on a view, it would keep the fragment reachable from that view.
      tvMoreView.setOnClickListener(null);
      tvMoreView = null;
      studyMoreView.setOnClickListener(null);
      studyMoreView = null;
      linStudyMoreView.setOnClickListener(null);
      linStudyMoreView = null;
      linEmptyStudyView.setOnClickListener(null);
      linEmptyStudyView = null;
      linMoreLiveView.setOnClickListener(null);
      linMoreLiveView = null;
      studyHomeRecentView.setOnClickListener(null);
      studyHomeRecentView = null;
      studyHomeStudyRankView.setOnClickListener(null);
      studyHomeStudyRankView = null;

      // Cleared last, after the fields and listeners, so the null check above marks a finished
      // unbind.
      this.target = null;
    }
  }
