/*
 * Binds BuyBackActivity's annotated fields to views found in a source view, and routes clicks on
 * the add-card text, the card row and the submit button to the activity's onClick. Each clickable
 * view is kept in its own field so unbind can detach its listener. unbind clears every bound field
 * and may be called only once.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class BuyBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BuyBackActivity target;

    private View view2131689649;
    private View view2131689650;
    private View view2131689658;

    @UiThread
    public BuyBackActivity_ViewBinding(BuyBackActivity target) {
        // Uses the window's decor view as the source, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyBackActivity_ViewBinding(final BuyBackActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, so each id
        // looked up here must exist in activity_buy_back.
        view = Utils.findRequiredView(source, R.id
                .tv_add_blank, "field 'mTvAddBlank' and method 'onClick'");
        target.mTvAddBlank = Utils.castView(view, R.id.tv_add_blank, "field 'mTvAddBlank'", TextView.class);
        view2131689649 = view;
        // DebouncingOnClickListener forwards the click to onClick and drops a repeat click that
        // arrives before it re-enables itself on the main thread. This keeps a quick double tap on
        // submit from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are only looked up and cast to the required type.
        target.mIvBlankImage = Utils.findRequiredViewAsType(source, R.id.iv_blank_image, "field 'mIvBlankImage'",
                ImageView.class);
        target.mTvBlankName = Utils.findRequiredViewAsType(source, R.id.tv_blank_name, "field 'mTvBlankName'",
                TextView.class);
        target.mTvBlankAccount = Utils.findRequiredViewAsType(source, R.id.tv_blank_account, "field 'mTvBlankAccount'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_blank, "field 'mLlBlank' and method 'onClick'");
        target.mLlBlank = Utils.castView(view, R.id.ll_blank, "field 'mLlBlank'", LinearLayout.class);
        view2131689650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView
                .class);
        target.mTvUsefulBalance = Utils.findRequiredViewAsType(source, R.id.tv_useful_balance, "field " +
                "'mTvUsefulBalance'", TextView.class);
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText
                .class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onClick'");
        target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
        view2131689658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyBackActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddBlank = null;
        target.mIvBlankImage = null;
        target.mTvBlankName = null;
        target.mTvBlankAccount = null;
        target.mLlBlank = null;
        target.mTvBalance = null;
        target.mTvUsefulBalance = null;
        target.mEtAmount = null;
        target.mEtPassword = null;
        target.mSubmitBtn = null;

        // Listeners are removed from the saved views so those views no longer reach the activity
        // through target after unbinding.
        view2131689649.setOnClickListener(null);
        view2131689649 = null;
        view2131689650.setOnClickListener(null);
        view2131689650 = null;
        view2131689658.setOnClickListener(null);
        view2131689658 = null;

        // The base class unbinds its own fields last.
        super.unbind();
    }
}
