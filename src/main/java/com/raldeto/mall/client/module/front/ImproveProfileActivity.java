/*
 * Collects real name, sex, certificate type and number, and email, then submits them through the
 * presenter. Two option pickers built in bindView write the chosen type codes into sexInt and
 * idInt. EditTextHelper enables the submit button once the three text fields reach their minimum
 * lengths. The phone and password from the launch intent are passed to the presenter along with
 * the request. Either callback hides the loading dialog, and on success it returns RESULT_OK to
 * the caller and finishes.
 */
package com.raldeto.mall.client.module.front;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.raldeto.common.util.RegexUtil;
import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.front.contract.ImproveProfileContract;
import com.raldeto.mall.client.module.front.model.CerificateType;
import com.raldeto.mall.client.module.front.model.ImproveRequest;
import com.raldeto.mall.client.module.front.model.SexType;
import com.raldeto.mall.client.module.front.presenter.ImproveProfilePresenter;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.util.EditTextHelper;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import java.util.List;

public class ImproveProfileActivity extends BaseMvpActivity<ImproveProfilePresenter>
    implements ImproveProfileContract.View {
  public static String tag = ImproveProfileActivity.class.getSimpleName();

  @BindView(R.id.et_real_name)
  EditText mEtRealName;
  @BindView(R.id.tv_sex)
  TextView mTvSex;
  @BindView(R.id.tv_certificate_view)
  TextView mTvCertificateView;
  @BindView(R.id.et_certificate)
  EditText mEtCertificate;
  @BindView(R.id.et_email)
  EditText mEtEmail;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;

  /**
   * Built once in bindView and shown from onClick. Each selection writes the chosen item's title
   * into its TextView and its type code into sexInt or idInt.
   */
  private OptionsPickerView mSexOptionView;
  private OptionsPickerView mIDOptionView;
  private EditTextHelper mEditHelper;

  /**
   * Selected type codes. The initial 0 is treated in onClick as no choice made, so submission is
   * refused until both pickers have been used.
   */
  private int sexInt;
  private int idInt;
  /**
   * Credentials from the launch intent, forwarded unchanged to the presenter. They stay null if
   * the caller supplied no extras.
   */
  private String phone;
  private String password;

  @Override
  public int setLayoutId() {
    return R.layout.activity_improve_profile;
  }

  @NonNull
  @Override
  public ImproveProfilePresenter createPresenter() {
    return new ImproveProfilePresenter(this);
  }

  @Override
  protected void bindView() {
    super.bindView();
    getToolBarX().setTitle("完善信息").setDisplayHomeAsUpEnabled(true);
    final List<SexType> sexTypes = SexType.createSexTypes();
    final List<CerificateType> cerificateTypes = CerificateType.createCerificateTypes();
    mSexOptionView =
        new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // options1 indexes the same list passed to setNPicker below, so the picker and this
            // lookup must share that one list.
            SexType sex = sexTypes.get(options1);
            mTvSex.setText(sex.title);
            sexInt = sex.type;
          }
        }).setTitleText("选择性别").setTitleSize(20).build();
    mSexOptionView.setNPicker(sexTypes, null, null);

    mIDOptionView =
        new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            CerificateType cerificateType = cerificateTypes.get(options1);
            mTvCertificateView.setText(cerificateType.title);
            idInt = cerificateType.type;
          }
        }).setTitleText("选择证件类型").setTitleSize(20).build();
    mIDOptionView.setNPicker(cerificateTypes, null, null);
    mEditHelper = new EditTextHelper();
    // Minimum lengths are 2 for the name, 5 for the certificate number and 8 for the email.
    mEditHelper.addEditTextWithMinLength(new EditTextHelper.EditEnableText(mEtRealName, 2),
        new EditTextHelper.EditEnableText(mEtCertificate, 5),
        new EditTextHelper.EditEnableText(mEtEmail, 8));
  }

  @Override
  protected void bindData() {
    if (getIntent() != null) {
      phone = getIntent().getStringExtra("phone");
      password = getIntent().getStringExtra("password");
    }
  }

  @Override
  protected void bindEvent() {
    mEditHelper.setOnTextChangeListener(new EditTextHelper.OnTextChangeListener() {
      @Override
      public void onAllMeet(boolean meet) {
        mBtnSubmit.setEnabled(meet);
      }
    });
  }

  @OnClick({R.id.btn_submit, R.id.tv_sex, R.id.tv_certificate_view})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        // The picker choices are checked first, then the email format. The loading dialog is shown
        // only after both pass, so a rejected form never leaves it open.
        if (sexInt == 0 || idInt == 0) {
          showToast("请继续完善信息");
          return;
        }
        if (!RegexUtil.isEmail(mEtEmail.getText().toString())) {
          showToast("邮箱输入不合法");
          return;
        }
        showLoading("正在提交...");
        ImproveRequest request = new ImproveRequest();
        // The account id comes from stored profile data, not from this form.
        request.id = ProfileStrorageUtil.getAccountId();
        request.realName = mEtRealName.getText().toString();
        request.sex = sexInt;
        request.identityType = idInt;
        request.identityNum = mEtCertificate.getText().toString();
        request.email = mEtEmail.getText().toString();
        mPresenter.uploadImproveUserInfo(request, phone, password);
        break;
      case R.id.tv_sex:
        // Closes the keyboard first so it does not cover the picker.
        UIUtil.hideSoftInput(this);
        mSexOptionView.show();
        break;
      case R.id.tv_certificate_view:
        UIUtil.hideSoftInput(this);
        mIDOptionView.show();
        break;
      default:
        break;
    }
  }

  @Override
  @Deprecated
  public void onImproveCallback(Integer code, String message) {
    hideLoading();
    // Any non-null code counts as success; its value is not inspected.
    if (code != null) {
      showToast("信息完善成功");
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      showToast(message);
    }
  }

  @Override
  public void onLoginCallback(Boolean success, String message) {
    hideLoading();
    if (success) {
      MainActivity.start(this);
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      showToast(message);
    }
  }

  /**
   * Starting through a Fragment delivers the result to that fragment's onActivityResult, which
   * LoginFragment relies on. The Activity overload delivers it to the activity instead.
   */
  public static void start(Fragment fragment, int requestCode, String phone, String password) {
    Intent starter = new Intent(fragment.getContext(), ImproveProfileActivity.class);
    starter.putExtra("phone", phone);
    starter.putExtra("password", password);
    fragment.startActivityForResult(starter, requestCode);
  }

  public static void start(Activity activity, int requestCode, String phone, String password) {
    Intent starter = new Intent(activity, ImproveProfileActivity.class);
    starter.putExtra("phone", phone);
    starter.putExtra("password", password);
    activity.startActivityForResult(starter, requestCode);
  }
}
