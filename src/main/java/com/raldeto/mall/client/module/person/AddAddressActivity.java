/*
 * Creates a delivery address or edits an existing one. The mode comes from the "type" extra; edit
 * mode also receives an AddressBean parcel, and bindData fills the fields from it, so bindData
 * needs handleIntent to run first. Province, city and area data are requested from the presenter
 * in bindData. The region picker opens only after onLoadPCADataCallback has delivered them and set
 * pcaLoaded. add() validates the form, fills the bean and calls editAddress or addAddress; either
 * success callback finishes with RESULT_OK. onDestroy clears the loaded region data in
 * CityDBManager.
 */
package com.raldeto.mall.client.module.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.module.person.contract.AddAddressContract;
import com.raldeto.mall.client.module.person.presenter.AddAddressPresenter;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

public class AddAddressActivity extends BaseMvpActivity<AddAddressPresenter>
        implements AddAddressContract.View {
    /**
     * The default mode, used when the "type" extra is missing.
     */
    public static final int TYPE_CHOOSE = 1;
    public static final int TYPE_EDIT = 2;

    public static String tag = AddAddressActivity.class.getSimpleName();
    @BindView(R.id.name_text) EditText mNameText;
    @BindView(R.id.phone_edit_text) EditText mPhoneEditText;
    @BindView(R.id.location_edit_text) TextView mLocationEditText;
    @BindView(R.id.detail_edit_text) EditText mDetailEditText;
    @BindView(R.id.default_checkbox) CheckBox mDefaultCheckbox;
    /**
     * Null in choose mode until add() creates it. In edit mode the received parcel is changed in
     * place and sent back.
     */
    private AddressBean mAddressBean;

    /**
     * The region to save: copied from the bean in edit mode, then replaced by each picker
     * selection. area can be "" when the picker has no third-level entry.
     */
    private String province, city, area;

    private int mType = TYPE_CHOOSE;

    /**
     * The three linked picker levels. This is null until onLoadPCADataCallback receives data, and
     * chooseCity reads it only after pcaLoaded is set.
     */
    private CityDBManager.ItemOptionsWrapper mItemOptionsWrapper;
    /**
     * Built on the first chooseCity call and reused afterwards, so its lists are set only once.
     */
    private OptionsPickerView mPCAOptionsView;

    private boolean pcaLoaded;

    public static void startForChoose(Activity context, int requestCode) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        starter.putExtra("type", TYPE_CHOOSE);
        context.startActivityForResult(starter, requestCode);
    }

    public static void startForEdit(Activity context, AddressBean addressBean, int requestCode) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        starter.putExtra("address", addressBean);
        starter.putExtra("type", TYPE_EDIT);
        context.startActivityForResult(starter, requestCode);
    }

    @Override public int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @NonNull @Override public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override protected void bindData() {
        if (mAddressBean != null) {
            mNameText.setText(mAddressBean.receiver);
            mNameText.setSelection(mNameText.getText().length());
            mPhoneEditText.setText(mAddressBean.mobile);
            // The prefilled parts are joined with no separator, while a picker selection is shown
            // with spaces. Example: "A", "B", "C" shows "ABC" here and "A B C" after picking.
            mLocationEditText.setText(
                    mAddressBean.province + mAddressBean.city + mAddressBean.area);
            mDetailEditText.setText(mAddressBean.detail);
            // Only the value 1 checks the box; any other value leaves it unchecked.
            mDefaultCheckbox.setChecked(mAddressBean.isDefault == 1);
            province = mAddressBean.province;
            city = mAddressBean.city;
            area = mAddressBean.area;
        }
        // The result comes back through onLoadPCADataCallback; until then chooseCity only shows a
        // loading toast.
        mPresenter.loadPCAData(this);
    }

    @Override protected void bindEvent() {

    }

    @Override protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // A missing extra falls back to TYPE_CHOOSE, which sets the "add" title and leaves the
        // bean null.
        mType = intent.getIntExtra("type", TYPE_CHOOSE);
        if (mType == TYPE_EDIT) {
            mAddressBean = intent.getParcelableExtra("address");
            getToolBarX().setTitle("编辑地址");
        } else {
            getToolBarX().setTitle("添加地址");
        }
    }

    @OnClick({ R.id.location_edit_text, R.id.add_btn }) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.location_edit_text:
            chooseCity();
            break;
        case R.id.add_btn:
            add();
            break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Region data are cleared when this screen is destroyed, so each opening loads them again
        // in bindData.
        CityDBManager.getManager().clearPCAData();
    }

    private void chooseCity() {
        if (!pcaLoaded) {
            showToast("正在加载省市数据...");
            return;
        }
        if (mPCAOptionsView == null) {
            mPCAOptionsView =
                    new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes the province list, options2 the city list of that
                            // province, and options3 the area list of that city.
                            province = mItemOptionsWrapper.item1Options.get(options1)
                                    .getPickerViewText();
                            city = mItemOptionsWrapper.item2Options.get(options1)
                                    .get(options2)
                                    .getPickerViewText();
                            // If the third level has no entry at these indexes, the exception is
                            // caught and area is cleared, so no earlier pick's area is kept.
                            try {
                                area = mItemOptionsWrapper.item3Options.get(options1)
                                        .get(options2)
                                        .get(options3)
                                        .getPickerViewText();
                            } catch (Exception e) {
                                area = "";
                                e.printStackTrace();
                            }
                            String region = String.format("%s %s %s", province, city, area);
                            mLocationEditText.setText(region);
                        }
                    }).setTitleText("区域选择")

                            .setTextColorCenter(
                                    ContextCompat.getColor(this, R.color.theme)) //设置选中项的颜色
                            .setContentTextSize(20)
                            .setOutSideCancelable(true)
                            .build();
            // item2Options is grouped by province, and item3Options by province and then city,
            // matching the three indexes read in onOptionsSelect.
            mPCAOptionsView.setPicker(mItemOptionsWrapper.item1Options,
                    mItemOptionsWrapper.item2Options,
                    mItemOptionsWrapper.item3Options);
        }
        mPCAOptionsView.show();
    }

    private void add() {
        if (TextUtils.isEmpty(mNameText.getText().toString())) {
            showToast("请填写收货人姓名");
        } else if (TextUtils.isEmpty(mPhoneEditText.getText().toString())) {
            showToast("请填写联系电话");
        } else if (mAddressBean == null && TextUtils.isEmpty(province)) {
            showToast("请选择地区");
        } else if (TextUtils.isEmpty(mDetailEditText.getText().toString())) {
            showToast("请填写详细地址");
        } else {
            // In edit mode the existing bean is reused, so fields not assigned below keep their
            // received values.
            if (mAddressBean == null) {
                mAddressBean = new AddressBean();
            }
            mAddressBean.receiver = mNameText.getText().toString();
            mAddressBean.mobile = mPhoneEditText.getText().toString();
            mAddressBean.province = province;
            mAddressBean.city = city;
            mAddressBean.area = area;
            mAddressBean.detail = mDetailEditText.getText().toString();
            mAddressBean.isDefault = mDefaultCheckbox.isChecked() ? 1 : 0;
            // The address is tied to the account id read from ProfileStrorageUtil.
            mAddressBean.userId = ProfileStrorageUtil.getAccountId();
            if (mType == TYPE_EDIT) {
                mPresenter.editAddress(mAddressBean);
            } else {
                mPresenter.addAddress(mAddressBean);
            }
        }
    }

    /**
     * Both success callbacks return RESULT_OK, so the caller cannot tell an add from an edit by
     * the result code.
     */
    @Override public void onAddSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override public void onEditSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoadPCADataCallback(CityDBManager.ItemOptionsWrapper itemOptionsWrapper, String message) {
        // A null wrapper means loading failed. The message is shown, and pcaLoaded stays false, so
        // the picker stays blocked.
        if (itemOptionsWrapper != null) {
            pcaLoaded = true;
            mItemOptionsWrapper = itemOptionsWrapper;
        } else {
            pcaLoaded = false;
            showToast(message);
        }
    }
}
