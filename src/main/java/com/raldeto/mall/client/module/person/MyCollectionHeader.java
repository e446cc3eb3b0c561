/*
 * A LinearLayout header that inflates its layout into itself and binds two TextViews with
 * ButterKnife. It shows the collected merchant and goods counts, each as a two-line label whose
 * number is colored with the colorTextRed resource through a span.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;

public class MyCollectionHeader extends LinearLayout {

    @BindView(R.id.merchant_num_text)
    TextView mMerchantNumText;
    @BindView(R.id.goods_num_text)
    TextView mGoodsNumText;

    public MyCollectionHeader( Context context) {
        super(context);
        inflate(context, R.layout.layout_my_collection_header,this);
        ButterKnife.bind(this);
    }
    public void setMerChantNum(String num){
        //需要改变的文字
        String content="收藏的商家\n"+num;
        SpannableString spanString = new SpannableString(content);
        //数字紧跟在 6 个字符的前缀之后
        int startIndex = 6;
        // For num "12" the text is the 6-char prefix plus "12", so the span covers indices 6 to 8,
        // exactly the digits. num must be non-null: the concatenation above accepts null, but
        // num.length() would throw.
        int lenght = num.length();
        //处理
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(App.get(),R.color.colorTextRed));
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the color, while
        // text appended after the number does not.
        spanString.setSpan(span, startIndex, startIndex+lenght, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mMerchantNumText.setText(spanString);
    }
    public void setGoodsNum(String num){
        String content="收藏的商品\n"+num;
        SpannableString spanString = new SpannableString(content);
        //数字紧跟在 6 个字符的前缀之后
        int startIndex = 6;
        // Same index rule as setMerChantNum: this prefix is also five characters plus the newline.
        int lenght = num.length();
        //处理
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(App.get(),R.color.colorTextRed));
        spanString.setSpan(span, startIndex, startIndex+lenght, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mGoodsNumText.setText(spanString);
    }
}
