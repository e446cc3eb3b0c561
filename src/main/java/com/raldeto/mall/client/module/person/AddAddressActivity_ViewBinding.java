/*
 * ButterKnife binding for AddAddressActivity, layered on the base activity binding. It binds the
 * name, phone and detail edit texts, mLocationEditText and the default checkbox. The location text
 * and the add button get debounced listeners that call onViewClicked. unbind clears the fields,
 * detaches both listeners and then runs the base unbind.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressActivity target;

  /**
   * Kept so unbind can remove the listeners; the add button has no field of its own.
   */
  private View locationEditTextView;

  private View addBtnView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    // Although named as an edit text, this is a TextView used as a click target, bound both as a
    // field and to onViewClicked.
    view = Utils.findRequiredView(source, R.id.location_edit_text, "field 'mLocationEditText' and method 'onViewClicked'");
    target.mLocationEditText = Utils.castView(view, R.id.location_edit_text, "field 'mLocationEditText'", TextView.class);
    locationEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets share onViewClicked, so the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.mDetailEditText = Utils.findRequiredViewAsType(source, R.id.detail_edit_text, "field 'mDetailEditText'", EditText.class);
    target.mDefaultCheckbox = Utils.findRequiredViewAsType(source, R.id.default_checkbox, "field 'mDefaultCheckbox'", CheckBox.class);
    // The add button is found only for its listener; no field is assigned.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mPhoneEditText = null;
    target.mLocationEditText = null;
    target.mDetailEditText = null;
    target.mDefaultCheckbox = null;

    // Listeners are removed through the kept views, since the activity's field for the location
    // text was just nulled.
    locationEditTextView.setOnClickListener(null);
    locationEditTextView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    super.unbind();
  }
}
