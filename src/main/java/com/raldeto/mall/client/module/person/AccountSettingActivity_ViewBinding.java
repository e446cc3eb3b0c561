/*
 * ButterKnife binding for AccountSettingActivity, on top of the base activity binding. It binds
 * mHeadImage, mNickText, mIdText and mPhoneText to the activity. It attaches debounced click
 * listeners to six views, each calling the activity's onClick: the head image, the phone text and
 * the choose_photo, save_btn, login_psw_btn and pay_psw_btn views. The last four are bound only
 * for clicks and have no field. unbind clears the fields, detaches all six listeners and then runs
 * the base unbind.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class AccountSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSettingActivity target;

  /**
   * Each kept View exists only so unbind can detach its listener, including those whose views have
   * no activity field.
   */
  private View headImageView;

  private View choosePhotoView;

  private View saveBtnView;

  private View loginPswBtnView;

  private View payPswBtnView;

  private View phoneTextView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    // Base bindings are set up before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // The head image is both a field and a click target, so it is found as a View, given a
    // listener and cast to RoundedImageView.
    view = Utils.findRequiredView(source, R.id.head_image, "field 'mHeadImage' and method 'onClick'");
    target.mHeadImage = Utils.castView(view, R.id.head_image, "field 'mHeadImage'", RoundedImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click here reaches the same onClick, so the activity must branch on the clicked
        // view.
        target.onClick(p0);
      }
    });
    target.mNickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'mNickText'", EditText.class);
    target.mIdText = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'mIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_text, "field 'mPhoneText' and method 'onClick'");
    target.mPhoneText = Utils.castView(view, R.id.phone_text, "field 'mPhoneText'", TextView.class);
    phoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field holds this view; findRequiredView
    // still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.choose_photo, "method 'onClick'");
    choosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_psw_btn, "method 'onClick'");
    loginPswBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_psw_btn, "method 'onClick'");
    payPswBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mNickText = null;
    target.mIdText = null;
    target.mPhoneText = null;

    // Listeners are removed from all six click views, including the four without fields.
    headImageView.setOnClickListener(null);
    headImageView = null;
    choosePhotoView.setOnClickListener(null);
    choosePhotoView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    loginPswBtnView.setOnClickListener(null);
    loginPswBtnView = null;
    payPswBtnView.setOnClickListener(null);
    payPswBtnView = null;
    phoneTextView.setOnClickListener(null);
    phoneTextView = null;

    // Base unbind runs last, after this class's own bindings are released.
    super.unbind();
  }
}
