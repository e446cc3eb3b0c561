/*
 * Binds the order detail screen's views to its fields and wires its two buttons to onClick, then
 * undoes all of it on unbind. The constructor looks up every view by id in the source view and
 * fails if one is missing. unbind nulls each field, detaches both click listeners and then passes
 * on to the base binding. It may run only once.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the fields; set to null to mark the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach this button's click listener.
   */
  private View confirmReceiveBtnView;

  private View deliverRouterBtnView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit source, the lookup runs over the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding binds its own views before this class binds the screen's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressText'", TextView.class);
    target.mOrderStateText = Utils.findRequiredViewAsType(source, R.id.order_state_text, "field 'mOrderStateText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mGoodsPriceText = Utils.findRequiredViewAsType(source, R.id.goods_price_text, "field 'mGoodsPriceText'", TextView.class);
    target.mDeliverPriceText = Utils.findRequiredViewAsType(source, R.id.deliver_price_text, "field 'mDeliverPriceText'", TextView.class);
    target.mTotalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'mTotalPriceText'", TextView.class);
    target.mRealPayText = Utils.findRequiredViewAsType(source, R.id.real_pay_text, "field 'mRealPayText'", TextView.class);
    View view;
    // Each button is looked up once and then used for its field, for its click listener and for
    // the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_receive_btn, "field 'mConfirmReceiveBtn' and method 'onClick'");
    target.mConfirmReceiveBtn = Utils.castView(view, R.id.confirm_receive_btn, "field 'mConfirmReceiveBtn'", TextView.class);
    confirmReceiveBtnView = view;
    // The debouncing listener drops clicks that come too soon after an earlier one, so onClick
    // does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_router_btn, "field 'mDeliverRouterBtn' and method 'onClick'");
    target.mDeliverRouterBtn = Utils.castView(view, R.id.deliver_router_btn, "field 'mDeliverRouterBtn'", TextView.class);
    deliverRouterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mToolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'mToolbarTitleView'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mActivityOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail, "field 'mActivityOrderDetail'", LinearLayout.class);
    target.mOrderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'mOrderNumText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mAddressText = null;
    target.mOrderStateText = null;
    target.mRecyclerView = null;
    target.mGoodsPriceText = null;
    target.mDeliverPriceText = null;
    target.mTotalPriceText = null;
    target.mRealPayText = null;
    target.mConfirmReceiveBtn = null;
    target.mDeliverRouterBtn = null;
    target.mBottomLayout = null;
    target.mToolbarTitleView = null;
    target.mTimeText = null;
    target.mActivityOrderDetail = null;
    target.mOrderNumText = null;

    // Detaching the listeners removes their reference to the activity from the button views.
    confirmReceiveBtnView.setOnClickListener(null);
    confirmReceiveBtnView = null;
    deliverRouterBtnView.setOnClickListener(null);
    deliverRouterBtnView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
