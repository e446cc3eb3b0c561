/*
 * A FrameLayout header that inflates layout_my_shopping_pea into itself and shows a total in one
 * of that layout's TextViews. All three constructors call init, so textView is ready however the
 * view is created.
 */
package com.raldeto.mall.client.module.home.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldeto.mall.client.R;

public class MyShoppingPeaHeader extends FrameLayout {    private TextView textView;

    public MyShoppingPeaHeader(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MyShoppingPeaHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyShoppingPeaHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Passing this as the root attaches the inflated layout as a child, so the findViewById
        // below searches inside it.
        inflate(context, R.layout.layout_my_shopping_pea,this);
        textView = findViewById(R.id.textView3);
    }

    /**
     * Sets the text exactly as given; any formatting of the amount is up to the caller.
     */
    public void setMyShoppingPealTotal(String money){
        textView.setText(money);
    }


}
