/*
 * Shows the name, ID number and gender from the user profile stored by ProfileStrorageUtil, and
 * links to the address list and bank card screens. bindData reads that cached profile directly
 * instead of asking the presenter. If the profile or its user part is missing, the three fields
 * stay as laid out.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.module.person.contract.PersonInfoContract;
import com.raldeto.mall.client.module.person.presenter.PersonInfoPresenter;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

public class PersonInfoActivity extends BaseMvpActivity<PersonInfoPresenter> implements PersonInfoContract.View {

    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.id_card_text)
    TextView mIdCardText;
    @BindView(R.id.gender_text)
    TextView mGenderText;

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_person_info;
    }

    @NonNull
    @Override
    public PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    protected void bindData() {
        AccountExtendDTO accountExtendDTO = ProfileStrorageUtil.getUserInfo();
        if (accountExtendDTO != null && accountExtendDTO.userCommonDTO != null) {
            mNameText.setText(accountExtendDTO.userCommonDTO.realName);
            mIdCardText.setText(accountExtendDTO.userCommonDTO.identityNum);
            // Gender 1 shows the first label; any other value, including an unset one, shows the
            // second.
            mGenderText.setText(accountExtendDTO.userCommonDTO.gender == 1 ? "男" : "女");
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        // The toolbar title is set only after the base view setup has run.
        getToolBarX().setTitle("个人信息");
    }

    @Override
    protected void bindEvent() {

    }

    public static String tag = PersonInfoActivity.class.getSimpleName();

    @OnClick({R.id.address_btn, R.id.bank_card})
    public void onClick(View view) {
        // Routes by view id, and each case opens one screen.
        switch (view.getId()) {
            case R.id.address_btn:
                AddressListActivity.start(this);
                break;
            case R.id.bank_card:
                BankCardActivity.start(this);
                break;
        }
    }
}
