/*
 * Binds CitySelectionActivity's view fields. The constructor looks up seven required views by id
 * in the source view and assigns each to its field, and unbind sets them all back to null before
 * calling the superclass. The one-argument constructor uses the activity window's decor view as
 * the source.
 */
package com.raldeto.mall.client.module.merchant;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.MaterialSlideBar;

public class CitySelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitySelectionActivity target;

  @UiThread
  public CitySelectionActivity_ViewBinding(CitySelectionActivity target) {
    // Binding against the decor view searches the whole window, toolbar included, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectionActivity_ViewBinding(CitySelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mEditQuery'", EditText.class);
    target.mTvQueryLabel = Utils.findRequiredViewAsType(source, R.id.tv_query_label, "field 'mTvQueryLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.slideBar, "field 'mSlideBar'", MaterialSlideBar.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipView'", TextView.class);
    target.mRecyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recyclerViewSecond, "field 'mRecyclerViewSecond'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'mRecyclerViewContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CitySelectionActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditQuery = null;
    target.mTvQueryLabel = null;
    target.mRecyclerView = null;
    target.mSlideBar = null;
    target.mTipView = null;
    target.mRecyclerViewSecond = null;
    target.mRecyclerViewContent = null;

    super.unbind();
  }
}
