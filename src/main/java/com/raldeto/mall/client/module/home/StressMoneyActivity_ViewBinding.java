/*
 * Binds the remaining-amount text and eight clickable rows of the activity by id, after the
 * superclass constructor, and routes every row's click to the activity's single onClick. Each row
 * view is also kept in a private field, so unbind can detach its listener after the target fields
 * are cleared. Unbind may run only once: it nulls target first, and a second call throws.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class StressMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private StressMoneyActivity target;

  /**
   * Row views kept here only so their click listeners can be removed in unbind.
   */
  private View llStimulateTotalView;
  private View llRecommendRecordView;
  private View llShoppingConsumedView;
  private View llRecommendConsumedTotalView;
  private View llDirectDonationRecordView;
  private View llBuyBackRecordView;
  private View llDeliverDonateRecordView;
  private View llAcquireDonateView;

  @UiThread
  public StressMoneyActivity_ViewBinding(StressMoneyActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StressMoneyActivity_ViewBinding(final StressMoneyActivity target, View source) {
    // The superclass binding runs before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.mStressRemaining = Utils.findRequiredViewAsType(source, R.id.tv_stress_remaining, "field 'mStressRemaining'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent; the text names the field
    // and the method in that message.
    view = Utils.findRequiredView(source, R.id.ll_stimulate_total, "field 'mLlStimulateTotal' and method 'onClick'");
    // castView throws IllegalStateException if the row is not a LinearLayout.
    target.mLlStimulateTotal = Utils.castView(view, R.id.ll_stimulate_total, "field 'mLlStimulateTotal'", LinearLayout.class);
    llStimulateTotalView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight rows call the same onClick with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    // Same pattern as above for the recommend-record row; the remaining rows repeat it with their
    // own ids.
    view = Utils.findRequiredView(source, R.id.ll_recommend_record, "field 'mLlRecommendRecord' and method 'onClick'");
    target.mLlRecommendRecord = Utils.castView(view, R.id.ll_recommend_record, "field 'mLlRecommendRecord'", LinearLayout.class);
    llRecommendRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_consumed, "field 'mLlShoppingConsumed' and method 'onClick'");
    target.mLlShoppingConsumed = Utils.castView(view, R.id.ll_shopping_consumed, "field 'mLlShoppingConsumed'", LinearLayout.class);
    llShoppingConsumedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_consumed_total, "field 'mLlRecommendConsumedTotal' and method 'onClick'");
    target.mLlRecommendConsumedTotal = Utils.castView(view, R.id.ll_recommend_consumed_total, "field 'mLlRecommendConsumedTotal'", LinearLayout.class);
    llRecommendConsumedTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_direct_donation_record, "field 'mLlDirectDonationRecord' and method 'onClick'");
    target.mLlDirectDonationRecord = Utils.castView(view, R.id.ll_direct_donation_record, "field 'mLlDirectDonationRecord'", LinearLayout.class);
    llDirectDonationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_back_record, "field 'mLlBuyBackRecord' and method 'onClick'");
    target.mLlBuyBackRecord = Utils.castView(view, R.id.ll_buy_back_record, "field 'mLlBuyBackRecord'", LinearLayout.class);
    llBuyBackRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deliver_donate_record, "field 'mLlDeliverDonateRecord' and method 'onClick'");
    target.mLlDeliverDonateRecord = Utils.castView(view, R.id.ll_deliver_donate_record, "field 'mLlDeliverDonateRecord'", LinearLayout.class);
    llDeliverDonateRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acquire_donate, "field 'mLlAcquireDonate' and method 'onClick'");
    target.mLlAcquireDonate = Utils.castView(view, R.id.ll_acquire_donate, "field 'mLlAcquireDonate'", LinearLayout.class);
    llAcquireDonateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StressMoneyActivity target = this.target;
    // Throws on a second call, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references on the activity so it no longer holds the bound layout.
    target.mStressRemaining = null;
    target.mLlStimulateTotal = null;
    target.mLlRecommendRecord = null;
    target.mLlShoppingConsumed = null;
    target.mLlRecommendConsumedTotal = null;
    target.mLlDirectDonationRecord = null;
    target.mLlBuyBackRecord = null;
    target.mLlDeliverDonateRecord = null;
    target.mLlAcquireDonate = null;

    // Listeners are removed from the kept views before those references are dropped. The anonymous
    // listeners hold the target, so leaving them set would keep the activity reachable from its
    // views.
    llStimulateTotalView.setOnClickListener(null);
    llStimulateTotalView = null;
    llRecommendRecordView.setOnClickListener(null);
    llRecommendRecordView = null;
    llShoppingConsumedView.setOnClickListener(null);
    llShoppingConsumedView = null;
    llRecommendConsumedTotalView.setOnClickListener(null);
    llRecommendConsumedTotalView = null;
    llDirectDonationRecordView.setOnClickListener(null);
    llDirectDonationRecordView = null;
    llBuyBackRecordView.setOnClickListener(null);
    llBuyBackRecordView = null;
    llDeliverDonateRecordView.setOnClickListener(null);
    llDeliverDonateRecordView = null;
    llAcquireDonateView.setOnClickListener(null);
    llAcquireDonateView = null;

    // Superclass bindings are cleared last, after this class's own.
    super.unbind();
  }
}
