/*
 * Binds RecommendRecordFragment's two header text views from the fragment's root view, on top of
 * the bindings made by BaseRefreshFragment_ViewBinding, and clears them in unbind. A missing id or
 * a wrong view type throws at bind time, and calling unbind twice throws IllegalStateException.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment_ViewBinding;

public class RecommendRecordFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private RecommendRecordFragment target;

  @UiThread
  public RecommendRecordFragment_ViewBinding(RecommendRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvRecommendTotal = Utils.findRequiredViewAsType(source, R.id.tv_recommend_total, "field 'mTvRecommendTotal'", TextView.class);
    target.mTvRecommendStarTotal = Utils.findRequiredViewAsType(source, R.id.tv_recommend_star_total, "field 'mTvRecommendStarTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mTvRecommendTotal = null;
    target.mTvRecommendStarTotal = null;

    super.unbind();
  }
}
