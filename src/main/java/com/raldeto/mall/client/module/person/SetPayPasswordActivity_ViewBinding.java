/*
 * Connects SetPayPasswordActivity to its layout. It looks up the two password fields and the
 * confirm button under a root view, stores the fields on the activity, and sends button taps to
 * the activity's onClick. unbind undoes all of this and may run only once.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class SetPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPayPasswordActivity target;

  private View confirmBtnView;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNewPswEdittext = Utils.findRequiredViewAsType(source, R.id.new_psw_edittext, "field 'mNewPswEdittext'", EditText.class);
    target.mConfirmPswEdittext = Utils.findRequiredViewAsType(source, R.id.confirm_psw_edittext, "field 'mConfirmPswEdittext'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    // The button is kept so unbind can remove its listener later.
    confirmBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated taps that arrive before the first one
    // is processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPswEdittext = null;
    target.mConfirmPswEdittext = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
