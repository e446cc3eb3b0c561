/*
 * Binds the five TextViews of RedStarDetailHeaderView by id and clears them on unbind. The
 * one-argument constructor uses the header itself as the lookup root. Each lookup throws, naming
 * the field, if the id is missing or the view found is not a TextView.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class RedStarDetailHeaderView_ViewBinding implements Unbinder {
  private RedStarDetailHeaderView target;

  @UiThread
  public RedStarDetailHeaderView_ViewBinding(RedStarDetailHeaderView target) {
    this(target, target);
  }

  @UiThread
  public RedStarDetailHeaderView_ViewBinding(RedStarDetailHeaderView target, View source) {
    this.target = target;

    target.mTvRedStarTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_star_title, "field 'mTvRedStarTitle'", TextView.class);
    target.mTotalRedStar = Utils.findRequiredViewAsType(source, R.id.total_red_star, "field 'mTotalRedStar'", TextView.class);
    target.mTotalFreezeRedStar = Utils.findRequiredViewAsType(source, R.id.total_freeze_red_star, "field 'mTotalFreezeRedStar'", TextView.class);
    target.mTotalStimulateRedStar = Utils.findRequiredViewAsType(source, R.id.total_stimulate_red_star, "field 'mTotalStimulateRedStar'", TextView.class);
    target.mTotalImportantRedStar = Utils.findRequiredViewAsType(source, R.id.total_important_red_star, "field 'mTotalImportantRedStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedStarDetailHeaderView target = this.target;
    // A second unbind throws because the first one cleared target; unlike the activity binding,
    // there is no superclass to hand off to.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRedStarTitle = null;
    target.mTotalRedStar = null;
    target.mTotalFreezeRedStar = null;
    target.mTotalStimulateRedStar = null;
    target.mTotalImportantRedStar = null;
  }
}
