/*
 * Binds a CertificateActivity's views to its fields by id, sends taps on six views to its
 * onViewClicked method, and undoes both in unbind. The constructor looks up each view in the
 * source view and casts it where the field has a narrower type. For each clickable view it keeps a
 * private reference so unbind can detach the listener later. Listeners are ButterKnife's
 * DebouncingOnClickListener, which forwards the tapped view. Only one unbind call is allowed: it
 * nulls target, so a second call throws IllegalStateException.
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

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CertificateActivity_ViewBinding<T extends CertificateActivity> implements Unbinder {
  protected T target;

  /**
   * These private references exist so unbind can clear click listeners. The two example views have
   * no field on target, so these are their only references.
   */
  private View viewIdCardPositive;

  private View viewIdCardDel;

  private View viewIdCardOpposite;

  private View viewIdCardOppositeDel;

  private View viewIdCardExample;

  private View viewCardExample;

  @UiThread
  public CertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error, so layout ids and field types must stay
    // in step.
    target.certificateTitle = Utils.findRequiredViewAsType(source, R.id.certificate_title, "field 'certificateTitle'", TitleBarLayout.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.certificate_status, "field 'statusTxt'", TextView.class);
    target.statusDesc = Utils.findRequiredViewAsType(source, R.id.certificate_desc, "field 'statusDesc'", TextView.class);
    target.cardTips = Utils.findRequiredViewAsType(source, R.id.card_tips, "field 'cardTips'", TextView.class);
    target.cardGrid = Utils.findRequiredViewAsType(source, R.id.card_grid, "field 'cardGrid'", NineGridView.class);
    // The view is found as a plain View first because the same object serves as both the field and
    // the click source. castView then checks that it is an ImageView.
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
    // idCardDel is declared as a plain View, so no cast is needed.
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
    // The example views get only a click handler and no field. onViewClicked must tell them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.id_card_example, "method 'onViewClicked'");
    viewIdCardExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // A null target means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.certificateTitle = null;
    target.certificateTxt = null;
    target.statusTxt = null;
    target.statusDesc = null;
    target.cardTips = null;
    target.cardGrid = null;
    target.idCardPositive = null;
    target.idCardDel = null;
    target.idCardOpposite = null;
    target.idCardOppositeDel = null;

    // Listeners are removed through the private references because the target fields were just
    // nulled, and the example views never had fields.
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

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
