/*
 * Hooks CustomerServiceActivity's tv_ok and tv_click_look_contact views to its onClick(View) for
 * ButterKnife. Both taps go to the same method, with the clicked view as the argument. No activity
 * fields are filled. The binding keeps the two views only so that unbind can detach their
 * listeners, and then it calls super.unbind.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerServiceActivity target;

  private View tvOkView;

  private View tvClickLookContactView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the method, if tv_ok is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    // Debouncing drops rapid repeat taps on each view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view local is reused for the second lookup. The first view is already saved in tvOkView.
    view = Utils.findRequiredView(source, R.id.tv_click_look_contact, "method 'onClick'");
    tvClickLookContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are detached so neither view keeps a reference to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvClickLookContactView.setOnClickListener(null);
    tvClickLookContactView = null;

    super.unbind();
  }
}
