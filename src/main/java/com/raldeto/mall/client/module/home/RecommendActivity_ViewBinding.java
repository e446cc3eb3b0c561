/*
 * Connects RecommendActivity's annotated fields to views under a root view and routes clicks on
 * the copy view to onCopyClick, then undoes all of it in unbind. The one-argument constructor uses
 * the window's decor view as that root. The findRequired calls throw if an id is absent or the
 * view has the wrong type, and unbind may run only once.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.SquareImageView;

public class RecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecommendActivity target;

  /**
   * Keeps the copy view so unbind can remove its listener after the field on the activity has been
   * cleared.
   */
  private View view2131689784;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSquareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'mSquareImageView'", SquareImageView.class);
    target.mInviteCodeTextView = Utils.findRequiredViewAsType(source, R.id.my_invite_code, "field 'mInviteCodeTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopyTextView' and method 'onCopyClick'");
    target.mCopyTextView = Utils.castView(view, R.id.copy, "field 'mCopyTextView'", TextView.class);
    view2131689784 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap copies only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSquareImageView = null;
    target.mInviteCodeTextView = null;
    target.mCopyTextView = null;

    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    super.unbind();
  }
}
