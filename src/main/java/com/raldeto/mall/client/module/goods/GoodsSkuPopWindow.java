/*
 * Shows a half-screen popup just above an anchor view that lists each sale attribute of a goods
 * detail, with its options as tappable tags, and records one pick per attribute in a list of
 * cloned attributes held by the adapter. The mode given to the constructor decides what a finished
 * selection does. In TYPE_ADD or TYPE_BUY mode, the tag tap that completes the selection at once
 * adds the item to the cart or opens order creation. In TYPE_SHOW mode, the add and buy buttons do
 * the same after checking the selection is complete. Both paths read the adapter's selection list,
 * and each attribute's options come from its value string split on "#".
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuPopWindow implements View.OnClickListener {
    private PopupWindow mPopWindow;
    private View mContentView;

    private Context mContext;
    private GoodsDetailBean mGoodsDetail;
    private View mAsUpView;
    private SkuListAdapter mAdapter;
    /**
     * Replaced in the constructor; it decides whether tag taps or the buttons complete the action.
     */
    private int mType = TYPE_ADD;

    public final static int TYPE_BUY = 1;
    public final static int TYPE_ADD = 2;
    public final static int TYPE_SHOW = 3;

    @BindView(R.id.sku_list)
    ListView mSkuList;

    /**
     * detail.saleAttributes must not be null, because the adapter iterates it. The content view is
     * inflated and bound first, and initPopWindow runs last because it wraps mContentView.
     */
    public GoodsSkuPopWindow(Context context, GoodsDetailBean detail, View asUp, int type) {
        this.mContext = context;
        this.mGoodsDetail = detail;
        this.mAsUpView = asUp;
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_sku_layout, null);
        ButterKnife.bind(this, mContentView);
        mSkuList = mContentView.findViewById(R.id.sku_list);
        mContentView.findViewById(R.id.close_btn).setOnClickListener(this);
        mAdapter = new SkuListAdapter(context, detail.saleAttributes);
        mSkuList.setAdapter(mAdapter);
        mType = type;
        initPopWindow();
    }

    private void initPopWindow() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The height is half the screen, e.g. a 1920 px display gives a 960 px popup. Passing true
        // makes it focusable, but the next line turns focus off again.
        mPopWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels / 2, true);
        mPopWindow.setFocusable(false);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setAnimationStyle(R.style.PopupWindowStyle);
    }

    public void show() {
        int location[] = new int[2];
        mAsUpView.getLocationOnScreen(location);
        // The y position is the anchor's top minus the popup height, so the popup's bottom edge
        // meets the anchor's top. For example, an anchor at y=1800 and a 960 px popup give y=840.
        mPopWindow.showAtLocation(mAsUpView, Gravity.NO_GRAVITY, 0, location[1] - mPopWindow.getHeight());
    }

    public void dismiss() {
        // Calling dismiss on a popup that was never shown, or is already closed, does nothing.
        if (mPopWindow != null && mPopWindow.isShowing())
            mPopWindow.dismiss();
    }

    @OnClick({R.id.close_btn, R.id.btn_add_shopping_chart, R.id.btn_buy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                mPopWindow.dismiss();
                break;
            case R.id.btn_add_shopping_chart:
                // Only TYPE_SHOW acts on the buttons; in the other modes the last tag tap triggers
                // the action. Passing true toasts the name of the first attribute still unchosen.
                if (mType == TYPE_SHOW && isSelectComplete(mAdapter.getSelectList(), true)) {
                    addToShoppingCart();
                }
                break;
            case R.id.btn_buy:
                if (mType == TYPE_SHOW && isSelectComplete(mAdapter.getSelectList(), true)) {
                    // This overwrites the detail's attributes with the chosen ones, each holding
                    // one value instead of the "#"-joined options, before the detail is passed to
                    // order creation.
                    mGoodsDetail.saleAttributes = mAdapter.getSelectList();
                    CreateOrderActivity.startWithGoodsDetailBean(mContext, mGoodsDetail);
                }
                break;
        }
    }

    /**
     * 添加商品到购物车
     */
    public void addToShoppingCart() {
        // The quantity is always 1. The response is parsed on the main thread: success toasts and
        // closes the popup, a server refusal shows its msg, and a stream error shows a generic
        // retry toast.
        HttpRequestManager.addToShoppingCart(mGoodsDetail, 1, mAdapter.getSelectList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    Result<Object> result = HSON.parse(val, new TypeToken<Result<Object>>() {
                    });
                    if (result.isOk()) {
                        ToastUtil.show(App.get(), "添加成功");
                        mPopWindow.dismiss();
                    } else {
                        ToastUtil.show(App.get(), result.msg);
                    }
                }, e -> ToastUtil.show(App.get(), "添加失败，请重试"));
    }

    /**
     * Returns false at the first attribute whose value is null or empty, and true for an empty
     * list. Example: [color="Red", size=""] toasts the size attribute's name, if asked, and
     * returns false.
     */
    public static boolean isSelectComplete(List<GoodsDetailBean.SaleAttributesBean> list, boolean isShowToast) {
        for (GoodsDetailBean.SaleAttributesBean attr : list) {
            if (TextUtils.isEmpty(attr.value)) {
                if (isShowToast) ToastUtil.show(App.get(), "请选择" + (attr.attributeName));
                return false;
            }
        }
        return true;
    }

    class SkuListAdapter extends BaseAdapter {
        private Context mContext;
        private List<GoodsDetailBean.SaleAttributesBean> mDatas;
        private LayoutInflater mInflater;
        private List<GoodsDetailBean.SaleAttributesBean> mSelectList;//选择了的sku属性的值

        public SkuListAdapter(Context context, List<GoodsDetailBean.SaleAttributesBean> data) {
            mContext = context;
            mDatas = data;
            mInflater = LayoutInflater.from(context);
            // Each attribute is cloned with its value cleared, so mDatas keeps the "#"-joined
            // options for display while mSelectList holds one chosen value per attribute. An empty
            // value means "not chosen yet", which isSelectComplete relies on.
            mSelectList = new ArrayList<GoodsDetailBean.SaleAttributesBean>();
            for (GoodsDetailBean.SaleAttributesBean bean : data) {
                GoodsDetailBean.SaleAttributesBean newBean = bean.clone();
                newBean.value = "";
                mSelectList.add(newBean);
            }
        }

        public List<GoodsDetailBean.SaleAttributesBean> getSelectList() {
            return mSelectList;
        }

        public void setData(List<GoodsDetailBean.SaleAttributesBean> data) {
            this.mDatas = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Null data shows no rows. getItem and getItemId are placeholders, because rows read
            // mDatas directly.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            SkuViewHolder holder = null;
            // A recycled row reuses the holder stored in its tag, so views are looked up only once
            // per inflated row.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_sku, null);
                holder = new SkuViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (SkuViewHolder) view.getTag();
            }

            holder.textView.setText(mDatas.get(position).attributeName);
            // For example, "Red#Blue" gives two tags, "Red" and "Blue". A null value would throw
            // in split.
            String[] valueArray = getSkuArray(mDatas.get(position).value);
            // A new TagAdapter is set on every bind, because a recycled row may now show a
            // different attribute.
            holder.skuView.setAdapter(new TagAdapter<String>(valueArray) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) mInflater.inflate(R.layout.item_sku_text, parent, false);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    // The 15dp right and bottom margins space the tags apart horizontally and
                    // between wrapped lines.
                    params.setMargins(0, 0, UIUtil.dp2px(App.get(), 15.0F), UIUtil.dp2px(App.get(), 15.0F));
                    textView.setLayoutParams(params);
                    textView.setText(s);
                    return textView;
                }
            });
            final SkuViewHolder finalHolder = holder;
            holder.skuView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                    // The selection entry is matched by attributeName, so attributes with
                    // duplicate names would all take the same tapped value.
                    for (GoodsDetailBean.SaleAttributesBean bean : mSelectList) {
                        if (bean.attributeName.equals(mDatas.get(position).attributeName)) {
                            String seleceValue = (String) finalHolder.skuView.getAdapter().getItem(tagPosition);
                            // Tapping the value that is already chosen clears it, as a toggle, and
                            // triggers no action.
                            if (seleceValue.equals(bean.value)) {
                                bean.value = "";
                                continue;
                            }
                            bean.value = seleceValue;
                            // In TYPE_ADD or TYPE_BUY mode, a tap that leaves every attribute
                            // chosen fires the action at once. TYPE_SHOW falls to default, which
                            // only records the value and leaves the action to the buttons.
                            switch (mType) {
                                case TYPE_ADD:
                                    if (isSelectComplete(mAdapter.getSelectList(), false)) {
                                        addToShoppingCart();
                                        continue;
                                    }
                                    break;
                                case TYPE_BUY:
                                    if (isSelectComplete(mAdapter.getSelectList(), false)) {
                                        mGoodsDetail.saleAttributes = mAdapter.getSelectList();
                                        CreateOrderActivity.startWithGoodsDetailBean(mContext, mGoodsDetail);
                                        continue;
                                    }
                                    break;
                                default:
                                    continue;
                            }
                            // selection still incomplete: stop scanning
                            break;
                        }
                    }
                    return false;
                }
            });
            return view;
        }

        private String[] getSkuArray(String string) {
            return string.split("#");
        }
    }

    /**
     * Caches the title text view and the tag layout of one inflated item_sku row.
     */
    static class SkuViewHolder {
        public TextView textView;
        public TagFlowLayout skuView;

        public SkuViewHolder(View view) {
            textView = view.findViewById(R.id.sku_textview);
            skuView = view.findViewById(R.id.sku_view);
        }
    }

}
