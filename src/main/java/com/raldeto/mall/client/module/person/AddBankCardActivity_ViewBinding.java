/*
 * ButterKnife binding for AddBankCardActivity, layered on the base activity binding. It binds the
 * toolbar title, the mNameText, mAccountNumberText and mOpenAccountText edit texts, and the bank
 * text. The bank text and the add button get debounced listeners that call onClicked. unbind
 * clears the five fields, detaches both listeners and then runs the base unbind.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class AddBankCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBankCardActivity target;

  /**
   * Kept so unbind can detach the click listeners from the exact views they were set on.
   */
  private View bankCompanyTextView;

  private View addBtnView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    // The base binding runs before this subclass binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.mToolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'mToolbarTitleView'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", EditText.class);
    target.mAccountNumberText = Utils.findRequiredViewAsType(source, R.id.account_number_text, "field 'mAccountNumberText'", EditText.class);
    // The bank text is a TextView used as a click target, so it is found as a View, given a
    // listener and cast for the field.
    view = Utils.findRequiredView(source, R.id.bank_company_text, "field 'mBankCompanyText' and method 'onClicked'");
    target.mBankCompanyText = Utils.castView(view, R.id.bank_company_text, "field 'mBankCompanyText'", TextView.class);
    bankCompanyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call onClicked, which must branch on the view passed in.
        target.onClicked(p0);
      }
    });
    target.mOpenAccountText = Utils.findRequiredViewAsType(source, R.id.open_account_text, "field 'mOpenAccountText'", EditText.class);
    // The add button is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleView = null;
    target.mNameText = null;
    target.mAccountNumberText = null;
    target.mBankCompanyText = null;
    target.mOpenAccountText = null;

    bankCompanyTextView.setOnClickListener(null);
    bankCompanyTextView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    // The base unbind runs after this subclass releases its own bindings.
    super.unbind();
  }
}
