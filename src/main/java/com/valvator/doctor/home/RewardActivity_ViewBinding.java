/*
 * Binds the reward-detail views into a RewardActivity by id and type. A missing view fails at
 * construction. No click handlers are bound here, so unbind only clears fields.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class RewardActivity_ViewBinding<T extends RewardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RewardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.reward_title, "field 'rewardTitle'", TitleBarLayout.class);
    target.rewardTime = Utils.findRequiredViewAsType(source, R.id.reward_time, "field 'rewardTime'", TextView.class);
    target.rewardType = Utils.findRequiredViewAsType(source, R.id.reward_type, "field 'rewardType'", TextView.class);
    target.rewardContent = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'rewardContent'", TextView.class);
    target.rewardDesc = Utils.findRequiredViewAsType(source, R.id.reward_desc, "field 'rewardDesc'", TextView.class);
    // The button is bound only for its text; no tap handler is attached in this binding.
    target.btn = Utils.findRequiredViewAsType(source, R.id.reward_btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rewardTitle = null;
    target.rewardTime = null;
    target.rewardType = null;
    target.rewardContent = null;
    target.rewardDesc = null;
    target.btn = null;

    this.target = null;
  }
}
