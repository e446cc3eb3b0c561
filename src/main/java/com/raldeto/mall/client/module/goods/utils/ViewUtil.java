/*
 * Every price helper runs through the R.string.price template from App.get(). setPrice shrinks the
 * first character of the result, while showOriginPrice strikes the whole text through instead.
 */
package com.raldeto.mall.client.module.goods.utils;

import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;

/**
 * Shared display helpers for prices, pay-way icons and pay password fields.
 */
public class ViewUtil {

    /**
     * Pay type 2 shows the coupon icon, 3 the bean icon, 4 both; any other type shows neither.
     */
    public static void setPayWay(View bean, View coupon, int payType) {
        bean.setVisibility(payType == 3 || payType == 4 ? View.VISIBLE : View.GONE);
        coupon.setVisibility(payType == 2 || payType == 4 ? View.VISIBLE : View.GONE);
    }

    public static void showPrice(TextView textView, int price) {
        setPrice(textView, MoneyUtil.getMoneyYuan(price));
    }

    public static void showPriceWithoutCents(TextView textView, int price) {
        // Integer division drops the cents, so 1999 shows as 19, and negative amounts round toward
        // zero.
        setPrice(textView, String.valueOf(price / 100));
    }

    public static void showOriginPrice(TextView textView, int price) {
        textView.setText(App.get().getString(R.string.price, MoneyUtil.getMoneyYuan(price)));
        // ORs the strike flag into the current paint flags, so flags that are already set stay
        // set.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Pay passwords are six masked digits.
     */
    public static void setPayEditText(EditText editText) {
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters already on the field, so six is the only length cap
        // left.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    private static void setPrice(TextView textView, String price) {
        SpannableString string = new SpannableString(App.get().getString(R.string.price, price));
        // The span covers index 0 to 1, so only the first character of the formatted text is drawn
        // at the sp_11 pixel size. The rest keeps the TextView's own size.
        string.setSpan(new AbsoluteSizeSpan(App.get().getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(string);
    }
}
