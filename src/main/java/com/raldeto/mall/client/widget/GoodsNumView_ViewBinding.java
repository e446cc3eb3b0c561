/*
 * Connects GoodsNumView's annotated fields and click method to its child views, and undoes that on
 * unbind. The constructor finds each child by id, stores it in the target's field and gives both
 * buttons a listener that forwards to target.onClick. unbind clears those fields and listeners and
 * works only once. ButterKnife.bind finds this class by the target's class name plus _ViewBinding,
 * so the two names must stay paired.
 */
package com.raldeto.mall.client.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class GoodsNumView_ViewBinding implements Unbinder {
  private GoodsNumView target;

  private View addBtnView;
  private View minusBtnView;

  @UiThread
  public GoodsNumView_ViewBinding(GoodsNumView target) {
    // The view is its own source, so ids are looked up among its children.
    this(target, target);
  }

  @UiThread
  public GoodsNumView_ViewBinding(final GoodsNumView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", ImageView.class);
    addBtnView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_btn, "field 'mMinusBtn' and method 'onClick'");
    target.mMinusBtn = Utils.castView(view, R.id.minus_btn, "field 'mMinusBtn'", ImageView.class);
    minusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'mNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNumView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddBtn = null;
    target.mMinusBtn = null;
    target.mNumText = null;

    // Clearing the listeners drops the buttons' references back to the target.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    minusBtnView.setOnClickListener(null);
    minusBtnView = null;
  }
}
