/*
 * Connects PersonInfoActivity to its layout for ButterKnife. It fills the name, ID-card and gender
 * TextViews and sends taps on address_btn and bank_card to the activity's single onClick(View).
 * The base binding is set up first with the same target and source. unbind clears the three
 * fields, detaches both listeners and then calls super.unbind.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonInfoActivity target;

  private View addressBtnView;

  private View bankCardView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing or is not a TextView.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mIdCardText = Utils.findRequiredViewAsType(source, R.id.id_card_text, "field 'mIdCardText'", TextView.class);
    target.mGenderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'mGenderText'", TextView.class);
    // Both buttons call onClick with the clicked view, which lets one method serve both of them.
    view = Utils.findRequiredView(source, R.id.address_btn, "method 'onClick'");
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view local is reused here. The address button is already kept in addressBtnView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bank_card, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mIdCardText = null;
    target.mGenderText = null;

    // Listeners are removed so the views stop referencing the activity.
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;

    super.unbind();
  }
}
