/*
 * Binds CreateOrderActivity's list, total-price text and submit view from a root view, by default
 * the decor view. A submit click calls target.onClick with no argument through a debouncing
 * listener. unbind clears the three fields, detaches that listener, and then releases the base
 * binding; it may run only once.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class CreateOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateOrderActivity target;

  private View btnSubmitView;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'totalPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    // The submit view is typed as a TextView, so the layout view only needs to be a TextView or a
    // subclass of it.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, the handler here takes no view argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind target is null; a second call throws here.
    this.target = null;

    target.mRecyclerView = null;
    target.totalPriceText = null;
    target.mBtnSubmit = null;

    // Detaching the listener drops the view's path back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
