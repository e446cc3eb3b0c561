/*
 * Shows the signed-in user's profile and sends taps to the order, profile, collection, customer
 * service, about and account screens. refreshUserInfo fills the header from locally stored profile
 * data and UserManager, both during view setup and after account settings returns RESULT_OK.
 * bindMvp supplies the presenter, which bindData then asks for person info while a progress
 * indicator shows. ButterKnife binds the fields in onCreateView and releases them in
 * onDestroyView. Logging out clears both stores, opens the login screen and finishes the host
 * activity.
 */
package com.raldeto.mall.client.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raldeto.common.status.StatusBarUtil;
import com.raldeto.common.util.CheckUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.main.contract.PersonContract;
import com.raldeto.mall.client.module.main.presenter.PersonPresenter;
import com.raldeto.mall.client.module.person.AccountSettingActivity;
import com.raldeto.mall.client.module.person.CustomerServiceActivity;
import com.raldeto.mall.client.module.person.MyCollectionActivity;
import com.raldeto.mall.client.module.person.MyOrderActivity;
import com.raldeto.mall.client.module.person.PersonInfoActivity;
import com.raldeto.mall.client.module.person.bean.MyOrderTab;
import com.raldeto.mall.client.module.person.bean.UserInfoBean;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.ToolBarX;
import com.raldeto.mall.client.widget.dialog.DialogFactory;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 用户中心
 */
public class PersonFragment extends BaseMvpFragment<PersonContract.Presenter> implements PersonContract.View {
    /**
     * Handle returned by ButterKnife.bind in onCreateView, kept so onDestroyView can release the
     * bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_my_order)
    RelativeLayout mMeOrderRl;

    //头像
    @BindView(R.id.head_image)
    RoundedImageView mHeadImage;
    //帐号
    @BindView(R.id.id_text)
    TextView mIdText;
    //姓名
    @BindView(R.id.id_name)
    TextView mNameText;
    //手机号
    @BindView(R.id.phone)
    TextView mPhone;
    //用户信息
    UserInfoBean mUserInfo;
    /**
     * Request code passed when opening account settings and matched in onActivityResult to decide
     * when to redraw the header.
     */
    public static final int REQUEST_ACCOUNT_SETTING = 100;

    @Override
    protected void bindData() {
        // Fails fast unless bindMvp has already set the presenter, which the request below needs.
        CheckUtil.checkNotNull(mPresenter);
        showProgress();
        mPresenter.requestPersonInfo();
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void bindMvp() {
        // Keeps a presenter that was already assigned and builds one only when none exists;
        // onAttach still runs every time.
        if (mPresenter == null) {
            mPresenter = new PersonPresenter(this);
        }
        mPresenter.onAttach();
    }


    @Override
    protected void bindView(View view) {
        super.bindView(view);
        ToolBarX toolBarX = new ToolBarX(mToolbar);
        StatusBarUtil.stretchHeadNavigation(mToolbar, R.dimen.actionBarHeight);
        toolBarX.setTitle("我的").setDisplayHomeAsUpEnabled(false);
        // Needs the header views to be bound already, because refreshUserInfo uses them directly.
        refreshUserInfo();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_person;
    }

    @OnClick({R.id.account_setting_layout, R.id.rl_my_order, R.id.wait_for_pay_btn, R.id.wait_for_delivery_btn, R.id.wait_for_Receive_btn, R.id.my_info,
            R.id.about_me, R.id.my_collection, R.id.tvCustomerService, R.id.btn_my_order, R.id.log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_setting_layout:
                AccountSettingActivity.startForResult(this, REQUEST_ACCOUNT_SETTING);
                break;
            // Two different views open the same unfiltered order list.
            case R.id.rl_my_order:
                //查看全部订单
                MyOrderActivity.start(getActivity());
                break;
            case R.id.btn_my_order:
                //查看全部订单
                MyOrderActivity.start(getActivity());
                break;
            // The three status buttons open the order list preset to the tab whose status value
            // comes from MyOrderTab.
            case R.id.wait_for_pay_btn:
                //待支付的订单
                MyOrderActivity.startWithStatus(getActivity(), MyOrderTab.PAY.status);
                break;

            case R.id.wait_for_delivery_btn:
                //待配送的订单
                MyOrderActivity.startWithStatus(getActivity(), MyOrderTab.DELIVERY.status);
                break;
            case R.id.wait_for_Receive_btn:
                //待收货的订单
                MyOrderActivity.startWithStatus(getActivity(), MyOrderTab.RECIVIE.status);
                break;

            case R.id.my_info:
                //个人信息
                PersonInfoActivity.start(getActivity());
                break;
            case R.id.tvCustomerService:
                //客服
                CustomerServiceActivity.start(getContext());
                break;
            case R.id.about_me:
                //关于我们
                AboutMeActivity.start(getContext());
                break;
            case R.id.my_collection:
                //收藏
                MyCollectionActivity.start(getActivity());
                break;
            // Nothing is cleared until the user confirms in the dialog; cancelling leaves the
            // session as it is.
            case R.id.log_out: {
                //退出登录
                DialogFactory.getOkCancelDialog(getContext(), "确定要退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清除登录状态
                        ProfileStrorageUtil.logout();
                        UserManager.getInstance().clear();
                        LoginRegisterActivity.start(getActivity());
                        // Finishing the host activity after starting login stops the user from
                        // navigating back into the signed-in screens.
                        getActivity().finish();
                    }
                });
            }
            break;
        }
    }

    /**
     * Takes every value from local storage rather than from the presenter, so it shows whatever
     * was saved last.
     */
    public void refreshUserInfo() {
        ImageLoader.displayCrop(getContext(), ProfileStrorageUtil.getAvatar(), mHeadImage);
        // Requires stored user info whose nested account and user objects are both present; each
        // label is a fixed prefix plus the value, so account abc shows as 账号: abc.
        mIdText.setText("账号: " + ProfileStrorageUtil.getUserInfo().accountCommonDTO.account);
        mNameText.setText("姓名: " + ProfileStrorageUtil.getUserInfo().userCommonDTO.realName);
        // The phone number comes from UserManager, not from the stored profile like the fields
        // above.
        mPhone.setText("手机: " + UserManager.getInstance().getPhoneNumber());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of account settings, leaves the header
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ACCOUNT_SETTING:
                    refreshUserInfo();
                    break;
            }
        }
    }

    @Override
    public void requestCallback() {
        hideLoading();//隐藏正在加载的dialog
    }

    @Override
    public void refresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the root view, because the annotated fields are
        // looked up inside it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so the fragment does not hold on to the destroyed views.
        unbinder.unbind();
    }
}
