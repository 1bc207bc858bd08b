/*
 * Butter Knife binding for LiveDetailActivity that looks up seventeen views in source by id and
 * assigns them to the activity's fields, with no listeners attached. Each lookup throws if the id
 * is missing or the view has another type, so the layout must provide all of them. unbind nulls
 * the same seventeen fields and then target, and a repeat call throws IllegalStateException.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.PlayFrameLayout;
import com.valvator.doctor.widght.TitleBarLayout;

public class LiveDetailActivity_ViewBinding<T extends LiveDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing view fails at the first absent id and leaves the
    // earlier fields already set on target.
    target.polyvLayout = Utils.findRequiredViewAsType(source, R.id.polyv_layout, "field 'polyvLayout'", PlayFrameLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.context_tab = Utils.findRequiredViewAsType(source, R.id.context_tab, "field 'context_tab'", SlidingTabLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.lin_tool_bar = Utils.findRequiredViewAsType(source, R.id.lin_tool_bar, "field 'lin_tool_bar'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.item_tag_lable = Utils.findRequiredViewAsType(source, R.id.item_tag_lable, "field 'item_tag_lable'", LabelsView.class);
    target.tv_study_number = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tv_study_number'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // ivPlay is bound as a Button from R.id.iv_play_live; the layout view must be a Button or a
    // subclass, or this lookup throws.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_live, "field 'ivPlay'", Button.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.linPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.polyvLayout = null;
    target.titleBarLayout = null;
    target.viewpager = null;
    target.context_tab = null;
    target.appbar_layout = null;
    target.lin_tool_bar = null;
    target.tv_name = null;
    target.item_tag_lable = null;
    target.tv_study_number = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.bottomLayout = null;
    target.ivPlay = null;
    target.ivImage = null;
    target.linPay = null;
    target.tvStatus = null;
    target.tvPay = null;

    // Nulling target last lets the guard above detect repeat calls.
    this.target = null;
  }
}
