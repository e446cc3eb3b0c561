/*
 * Binds ImproveProfileActivity's views from a root view. It fills the name, certificate and email
 * fields. Three views (sex, certificate type and submit) get debouncing click listeners, and every
 * listener calls the same target.onClick with the clicked view. The listener views are kept in
 * their own fields so that unbind can detach them. unbind clears the activity fields, removes each
 * listener, and then lets the base binding release its views; a second call throws. The
 * one-argument constructor binds against the window's decor view.
 */
package com.raldeto.mall.client.module.front;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class ImproveProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImproveProfileActivity target;

  /**
   * These three references exist only for unbind, which must remove the listener from each one.
   */
  private View tvSexView;
  private View tvCertificateViewView;
  private View btnSubmitView;

  @UiThread
  public ImproveProfileActivity_ViewBinding(ImproveProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveProfileActivity_ViewBinding(final ImproveProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    // The error text names both the field and the method, so a missing id shows what depends on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onClick'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    tvSexView = view;
    // Each listener passes the clicked view on, so the single onClick handler receives the clicked
    // view for all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the sex view: typed field, kept raw view and a debouncing click.
    view = Utils.findRequiredView(source, R.id.tv_certificate_view, "field 'mTvCertificateView' and method 'onClick'");
    target.mTvCertificateView = Utils.castView(view, R.id.tv_certificate_view, "field 'mTvCertificateView'", TextView.class);
    tvCertificateViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCertificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'mEtCertificate'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    // The submit button is both a Button field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImproveProfileActivity target = this.target;
    // Guards against a second unbind; target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealName = null;
    target.mTvSex = null;
    target.mTvCertificateView = null;
    target.mEtCertificate = null;
    target.mEtEmail = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped; without this the views would keep
    // the activity alive.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvCertificateViewView.setOnClickListener(null);
    tvCertificateViewView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
