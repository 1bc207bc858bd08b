/*
 * Binds the views of SchoolCertificateActivity's layout into the activity's fields, sends clicks
 * on eight of them to its single onViewClicked handler, and undoes all of this in unbind. The
 * constructor finds each view by resource id inside the source view and casts it where the field
 * type needs it. It keeps a private reference to every clickable view so unbind can detach the
 * listener later. Construction runs on the UI thread and must finish before the activity reads any
 * bound field. unbind may be called only once, because it clears target at the end and a second
 * call then throws.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SchoolCertificateActivity_ViewBinding<T extends SchoolCertificateActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value is how unbind tells that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can reach every view that got a listener,
   * including the two example views that have no field on the activity.
   */
  private View viewCardGrid;

  private View viewCardGridDel;

  private View viewIdCardPositive;

  private View viewIdCardDel;

  private View viewIdCardOpposite;

  private View viewIdCardOppositeDel;

  private View viewIdCardExample;

  private View viewCardExample;

  @UiThread
  public SchoolCertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view is of another type; the quoted description names the field in that error.
    target.certificateTitle = Utils.findRequiredViewAsType(source, R.id.certificate_title, "field 'certificateTitle'", TitleBarLayout.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.certificate_status, "field 'statusTxt'", TextView.class);
    target.statusDesc = Utils.findRequiredViewAsType(source, R.id.certificate_desc, "field 'statusDesc'", TextView.class);
    target.cardTips = Utils.findRequiredViewAsType(source, R.id.card_tips, "field 'cardTips'", TextView.class);
    // The lookup and the cast are separate steps because the same view must go both to the
    // activity field and to the listener below.
    view = Utils.findRequiredView(source, R.id.card_grid, "field 'cardGrid' and method 'onViewClicked'");
    target.cardGrid = Utils.castView(view, R.id.card_grid, "field 'cardGrid'", ImageView.class);
    viewCardGrid = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // step runs on the main thread. A fast double tap therefore calls onViewClicked once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_grid_del, "field 'cardGridDel' and method 'onViewClicked'");
    // The delete views are stored as plain View with no cast, so any view type in the layout is
    // accepted.
    target.cardGridDel = view;
    viewCardGridDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_positive, "field 'idCardPositive' and method 'onViewClicked'");
    target.idCardPositive = Utils.castView(view, R.id.id_card_positive, "field 'idCardPositive'", ImageView.class);
    viewIdCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_del, "field 'idCardDel' and method 'onViewClicked'");
    target.idCardDel = view;
    viewIdCardDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite, "field 'idCardOpposite' and method 'onViewClicked'");
    target.idCardOpposite = Utils.castView(view, R.id.id_card_opposite, "field 'idCardOpposite'", ImageView.class);
    viewIdCardOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite_del, "field 'idCardOppositeDel' and method 'onViewClicked'");
    target.idCardOppositeDel = view;
    viewIdCardOppositeDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This example view is bound only for its click and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.id_card_example, "method 'onViewClicked'");
    viewIdCardExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the view above, it is kept only in viewCardExample so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.card_example, "method 'onViewClicked'");
    viewCardExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding the view tree after unbind.
    target.certificateTitle = null;
    target.certificateTxt = null;
    target.statusTxt = null;
    target.statusDesc = null;
    target.cardTips = null;
    target.cardGrid = null;
    target.cardGridDel = null;
    target.idCardPositive = null;
    target.idCardDel = null;
    target.idCardOpposite = null;
    target.idCardOppositeDel = null;

    // Removing each listener drops the anonymous listener objects. They capture target, so the
    // views would otherwise still reference the activity.
    viewCardGrid.setOnClickListener(null);
    viewCardGrid = null;
    viewCardGridDel.setOnClickListener(null);
    viewCardGridDel = null;
    viewIdCardPositive.setOnClickListener(null);
    viewIdCardPositive = null;
    viewIdCardDel.setOnClickListener(null);
    viewIdCardDel = null;
    viewIdCardOpposite.setOnClickListener(null);
    viewIdCardOpposite = null;
    viewIdCardOppositeDel.setOnClickListener(null);
    viewIdCardOppositeDel = null;
    viewIdCardExample.setOnClickListener(null);
    viewIdCardExample = null;
    viewCardExample.setOnClickListener(null);
    viewCardExample = null;

    // target is cleared last, after all listeners are gone. This is the step that makes a second
    // unbind throw at the guard above.
    this.target = null;
  }
}
