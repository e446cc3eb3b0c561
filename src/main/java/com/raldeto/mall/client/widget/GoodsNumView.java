/*
 * Compound view that shows a goods quantity between plus and minus buttons. Clicks never change
 * the count here; they only tell the listener which way to move it, and the owner then shows the
 * new value through setNum. Minus is reported only while the shown count is above 1.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeto.mall.client.R;

public class GoodsNumView extends RelativeLayout{

    @BindView(R.id.add_btn)
    ImageView mAddBtn;
    @BindView(R.id.minus_btn)
    ImageView mMinusBtn;
    @BindView(R.id.num_text)
    TextView mNumText;
    private OnChangeNumListener mListener;
    /**
     * Starts at 0, so minus stays silent until setNum supplies a value above 1.
     */
    int mNum = 0;
    public GoodsNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.goods_num_view_layout, this);
        // Must follow inflate, because binding finds the buttons and text by id among the children
        // inflate just added.
        ButterKnife.bind(this);
    }

    public void setNum(int num) {
        mNum = num;
        mNumText.setText(num+"");
    }

    public void setChangeNumListener(OnChangeNumListener l) {
        mListener = l;
    }

    @OnClick({R.id.add_btn, R.id.minus_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                if (mListener != null) {
                    mListener.onChangeNum(true);
                }
                break;
            case R.id.minus_btn:
                // With mNum at 2 the listener gets false; at 1 or 0 the click is ignored. Plus has
                // no upper limit.
                if(mNum > 1) {
                    if (mListener != null) {
                        mListener.onChangeNum(false);
                    }
                }
                break;
        }
    }

    public interface OnChangeNumListener {
        void onChangeNum(boolean addNum);
    }
}
