/*
 * Binds the work fragment's views to its fields and sends clicks on five of them to the fragment's
 * onViewClicked. The constructor looks up each view by id in the given root. The five clickable
 * views are also kept in this binding's own fields, so unbind can still reach them after it has
 * nulled the fragment's references. unbind clears the fragment's fields, removes the listeners and
 * drops the target, so it can run only once per binding.
 */
package com.valvator.doctor.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.TitleBarLayout;

public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. It is null after unbind, and unbind uses that as its
     * guard against a second call.
     */
    protected T target;

    /**
     * Each of these five fields holds a view that has a click listener. Each is kept apart from
     * the fragment's own field, because unbind sets that field to null before it removes the
     * listener.
     */
    private View workHeadView;

    private View workNameView;

    private View workStatusView;

    private View workDescView;

    private View workTalkNumView;

    @UiThread
    public WorkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.work_scroll, "field 'scrollView'", MyScrollView.class);
        // A view that is both a field and a click target is fetched once with findRequiredView,
        // then cast for the field, so that the listener is set on the same instance.
        view = Utils.findRequiredView(source, R.id.work_head, "field 'workHead' and method 'onViewClicked'");
        target.workHead = Utils.castView(view, R.id.work_head, "field 'workHead'", CircleImageView.class);
        workHeadView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap calls onViewClicked only once. All five clickable views
        // share that one handler and pass it the view that was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_name, "field 'workName' and method 'onViewClicked'");
        target.workName = Utils.castView(view, R.id.work_name, "field 'workName'", TextView.class);
        workNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_status, "field 'workStatus' and method 'onViewClicked'");
        target.workStatus = Utils.castView(view, R.id.work_status, "field 'workStatus'", TextView.class);
        workStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_desc, "field 'workDesc' and method 'onViewClicked'");
        target.workDesc = Utils.castView(view, R.id.work_desc, "field 'workDesc'", TextView.class);
        workDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two counters are bound as plain fields with no click handling, unlike the talk
        // count right after them.
        target.workTimeNum = Utils.findRequiredViewAsType(source, R.id.work_time_num, "field 'workTimeNum'", TextView.class);
        target.workPeopleNum = Utils.findRequiredViewAsType(source, R.id.work_people_num, "field 'workPeopleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.work_talk_num, "field 'workTalkNum' and method 'onViewClicked'");
        target.workTalkNum = Utils.castView(view, R.id.work_talk_num, "field 'workTalkNum'", TextView.class);
        workTalkNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.workTypeRecycle = Utils.findRequiredViewAsType(source, R.id.work_type_recycle, "field 'workTypeRecycle'", RecyclerView.class);
        target.workTodoNum = Utils.findRequiredViewAsType(source, R.id.work_todo_num, "field 'workTodoNum'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.work_swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", TitleBarLayout.class);
    }

    /**
     * Must run on a binding that is still bound. The fragment's fields become null, so any later
     * code that touches them will throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails fast instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.scrollView = null;
        target.workHead = null;
        target.workName = null;
        target.workStatus = null;
        target.workDesc = null;
        target.workTimeNum = null;
        target.workPeopleNum = null;
        target.workTalkNum = null;
        target.workTypeRecycle = null;
        target.workTodoNum = null;
        target.swipe = null;
        target.workTitle = null;

        // Listeners are removed through the saved views, since target.workHead and the other
        // fields were already cleared above.
        workHeadView.setOnClickListener(null);
        workHeadView = null;
        workNameView.setOnClickListener(null);
        workNameView = null;
        workStatusView.setOnClickListener(null);
        workStatusView = null;
        workDescView.setOnClickListener(null);
        workDescView = null;
        workTalkNumView.setOnClickListener(null);
        workTalkNumView = null;
        // Cleared last, so that a failure earlier in this method leaves the guard in place.
        this.target = null;
    }
}
