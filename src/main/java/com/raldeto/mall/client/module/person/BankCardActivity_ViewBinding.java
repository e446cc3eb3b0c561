/*
 * Connects BankCardActivity to its layout for ButterKnife. It fills mRecyclerView and sends
 * add_btn clicks to onClick, and unbind undoes both. The base binding is built first with the same
 * target and source. unbind clears local references before calling super.unbind.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class BankCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankCardActivity target;

  private View addBtnView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the field, if recyclerView is missing or has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    addBtnView = view;
    // Debouncing ignores rapid repeat taps, so add opens once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener is dropped so the button no longer references the activity.
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    super.unbind();
  }
}
