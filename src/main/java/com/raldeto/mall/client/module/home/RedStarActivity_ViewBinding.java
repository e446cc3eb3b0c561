/*
 * Binds the four red star total TextViews of RedStarActivity from its layout, on top of what the
 * base activity binding does, and clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the lookup root. unbind nulls these fields before handing off to the
 * superclass, and a second call throws.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class RedStarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedStarActivity target;

  @UiThread
  public RedStarActivity_ViewBinding(RedStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedStarActivity_ViewBinding(RedStarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view found is not a TextView.
    target.mTotalRedStarView = Utils.findRequiredViewAsType(source, R.id.total_red_star, "field 'mTotalRedStarView'", TextView.class);
    target.mTotalImportantRedStarView = Utils.findRequiredViewAsType(source, R.id.total_important_red_star, "field 'mTotalImportantRedStarView'", TextView.class);
    target.mTotalFreezeRedStarView = Utils.findRequiredViewAsType(source, R.id.total_freeze_red_star, "field 'mTotalFreezeRedStarView'", TextView.class);
    target.mTotalStimulateRedStarView = Utils.findRequiredViewAsType(source, R.id.total_stimulate_red_star, "field 'mTotalStimulateRedStarView'", TextView.class);
  }

  @Override
  public void unbind() {
    RedStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalRedStarView = null;
    target.mTotalImportantRedStarView = null;
    target.mTotalFreezeRedStarView = null;
    target.mTotalStimulateRedStarView = null;

    super.unbind();
  }
}
