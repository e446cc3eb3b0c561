/*
 * Shows the signed-in user's profile and saves changes to the nickname and avatar. bindData fills
 * the screen from ProfileStrorageUtil and UserManager. Choosing a photo first asks for camera,
 * then storage permission, and only then opens a single-image picker; the picked path is kept in
 * mPath until save. Save either uploads the image and then the profile through uploadWithImage, or
 * sends the nickname alone through upload. On success the server's nickname and avatar are stored,
 * an UpdateNickHeadEvent is posted and the screen closes with RESULT_OK. The pay-password button
 * opens the change screen directly when a password is set; otherwise it asks the presenter first
 * and routes in requestCallback.
 */
package com.raldeto.mall.client.module.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.event.UpdateNickHeadEvent;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.goods.ChangePasswordActivity;
import com.raldeto.mall.client.module.person.bean.UserInfoBean;
import com.raldeto.mall.client.module.person.contract.AccountSettingContract;
import com.raldeto.mall.client.module.person.presenter.AccountSettingPresenter;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class AccountSettingActivity extends BaseMvpActivity<AccountSettingPresenter>
        implements AccountSettingContract.View {
    /**
     * Request code given to the image picker and matched in onActivityResult. The permission
     * requests also use 1, but those results arrive in onRequestPermissionsResult, so the two
     * never meet.
     */
    public static final int REQUEST_IMAGE = 1;

    public static String tag = AccountSettingActivity.class.getSimpleName();
    @BindView(R.id.head_image) RoundedImageView mHeadImage;
    @BindView(R.id.nick_text) EditText mNickText;
    @BindView(R.id.id_text) TextView mIdText;
    @BindView(R.id.phone_text) TextView mPhoneText;

    /**
     * Local path of the picked avatar. It stays empty until a pick succeeds, and save uses empty
     * versus non-empty to choose between upload(null) and uploadWithImage.
     */
    String mPath = "";

    /**
     * Launches from a fragment, so that fragment's onActivityResult receives the RESULT_OK set
     * after a successful save.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent starter = new Intent(fragment.getContext(), AccountSettingActivity.class);
        fragment.startActivityForResult(starter, requestCode);
    }

    @Override public int setLayoutId() {
        return R.layout.activity_account_setting;
    }

    @NonNull @Override public AccountSettingPresenter createPresenter() {
        return new AccountSettingPresenter(this);
    }

    @Override protected void bindData() {
        getToolBarX().setTitle("账号设置");
        ProfileStrorageUtil.getUserInfo();
        ImageLoader.displayCrop(this, ProfileStrorageUtil.getAvatar(), mHeadImage);
        mNickText.setText(ProfileStrorageUtil.getNickname());
        // Puts the cursor after the last character, so typing continues the current nickname.
        mNickText.setSelection(mNickText.getText().length());
        mPhoneText.setText(UserManager.getInstance().getPhoneNumber());
    }

    /**
     * Receives the outcome of queryFinanceInfo, started from the pay-password button, and hides
     * the progress shown there. On success hasSetPaymentPassword is read again, and its value at
     * this point decides between changing and setting the pay password. On failure the message is
     * shown and the screen stays put.
     */
    @Override public void requestCallback(boolean success, String msg) {
        hideProgress();
        if (success) {
            if (ProfileStrorageUtil.hasSetPaymentPassword()) {
                ChangePasswordActivity.startForPayPassword(this);
            } else {
                SetPayPasswordActivity.start(this);
            }
        } else {
            showToast(msg);
        }
    }

    @Override protected void bindEvent() {

    }

    @Override protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);

    }

    /**
     * Single mode with a camera entry; the selection returns to onActivityResult under
     * REQUEST_IMAGE.
     */
    private void startChooseImage() {
        MultiImageSelector.create(this).showCamera(true).single().start(this, REQUEST_IMAGE);
    }

    // 检查所需要的权限

    /**
     * 检查权限是否授权
     */
    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限
     */
    private void requestPermission(String permission) {
        // Asks for one permission under code 1, the only code onRequestPermissionsResult handles,
        // so each grant moves the chain one step.
        ActivityCompat.requestPermissions(this, new String[] { permission }, 1);
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        }, 1);
    }

    /**
     * Permissions are requested one at a time, so only the first result is read. After a grant the
     * chain checks camera, then storage, and opens the picker once both are held. A denial, or an
     * interrupted request with no results, stops the chain with a toast.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        switch (requestCode) {
        case 1:
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.show(this, "权限被拒绝");
            } else {
                if (!checkPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA);
                } else if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    startChooseImage();
                }
            }
            break;
        }
    }

    @OnClick({ R.id.head_image, R.id.choose_photo, R.id.save_btn, R.id.login_psw_btn,
            R.id.pay_psw_btn, R.id.phone_text }) public void onClick(View view) {
        switch (view.getId()) {
        case R.id.choose_photo:
            // From API 16 the camera is requested first, then storage, one per request. Each grant
            // re-enters onRequestPermissionsResult, which repeats the same checks until both are
            // held and the picker opens. Below 16 the picker opens at once.
            if (Build.VERSION.SDK_INT >= 16) {
                if (!checkPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA);
                } else if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    startChooseImage();
                }
            } else {
                startChooseImage();
            }
            break;
        case R.id.login_psw_btn:
            ChangePasswordActivity.startForLoginPassword(this);
            break;
        case R.id.phone_text:
            ChangePhoneActivity.start(this);
            break;
        case R.id.pay_psw_btn:
            // 设置过了
            if (ProfileStrorageUtil.hasSetPaymentPassword()) {
                ChangePasswordActivity.startForPayPassword(this);
            } else {
                // The progress shown here is hidden in requestCallback when the presenter answers.
                showProgress();
                mPresenter.queryFinanceInfo();
            }
            break;
        case R.id.save_btn:
            // A picked image takes the upload-then-submit path. Otherwise the nickname is sent
            // alone with a null avatar, unless it is empty or unchanged.
            if (TextUtils.isEmpty(mPath) && (TextUtils.isEmpty(mNickText.getText())
                    || mNickText.getText().toString().equals(ProfileStrorageUtil.getNickname()))) {
                ToastUtil.show(App.get(), "没有修改");
            } else {
                // Example: stored nickname "Tom", field "Tom" and no picked image gives the toast
                // above. Changing the field to "Tommy" reaches upload(null). Picking an image goes
                // through uploadWithImage even when the nickname is unchanged.
                if (!TextUtils.isEmpty(mPath)) {
                    uploadWithImage();
                } else {
                    upload(null);
                }
            }
            break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker runs in single mode, so only the first path in "select_result" is used.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // A cancelled pick or an empty list leaves mPath and the shown avatar as they were.
            if (path != null && path.size() > 0) {
                // 保存图片
                mPath = path.get(0);
                // The preview shows the local file at once. The server only receives it when save
                // runs uploadWithImage.
                ImageLoader.displayCrop(this, mPath, mHeadImage);
            }
        }
    }

    /**
     * Uploads the chosen avatar first, then submits the user info with its address.
     */
    public void uploadWithImage() {
        // The avatar file is uploaded on the io thread. The first address returned is handed to
        // upload() on the main thread, which shows the loading state again. A failed upload, or
        // one that returns no address, hides the loading state and shows the failure.
        showLoading("正在提交...");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                List<String> list = HttpRequestManager.uploadAvatar(mPath);
                Logger.d("jsy uploadAvatar  " + list.get(0));
                // The emitter gets a single item and no onComplete. The stream's only job is to
                // pass the address on to upload().
                emitter.onNext(list.get(0));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override public void accept(@io.reactivex.annotations.NonNull String avatar) throws Exception {
                        // upload() shows its own loading state and hides it in its own callbacks.
                        upload(avatar);
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        hideProgress();
                        ToastUtil.show(App.get(), "提交失败，请稍后重试！");
                    }
                });
    }

    /**
     * Pass null as avatar to update only the nickname.
     */
    public void upload(String avatar) {
        showLoading("正在提交...");
        // The current field text is always sent, so a save that only changes the image still
        // carries the nickname. A null text is sent as an empty string.
        HttpRequestManager.updateUserInfo(
                mNickText.getText() == null ? "" : mNickText.getText().toString(), avatar)
                .rxRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override public void onSuccess(String response) {
                        hideProgress();
                        // The nickname and avatar stored below come from the server's reply, not
                        // from the local field or mPath.
                        Result<UserInfoBean> result = HSON.parse(response,
                                new TypeToken<Result<UserInfoBean>>() {
                                });
                        if (result.isOk()) {
                            ToastUtil.show(App.get(), "提交成功！");
                            ProfileStrorageUtil.setNickname(result.data.nickname);
                            ProfileStrorageUtil.setAvatar(result.data.avatar);
                            // Screens subscribed to UpdateNickHeadEvent are told that the nickname
                            // and avatar changed.
                            EventBus.getDefault().post(new UpdateNickHeadEvent());
                            // Reaches the fragment that opened this screen through startForResult.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A rejected update keeps the screen open with the edits in place, so
                            // the user can save again.
                            ToastUtil.show(App.get(), result.msg);
                        }
                    }

                    @Override public void onFailed(Throwable e) {
                        hideProgress();
                        ToastUtil.show(App.get(), "提交失败，请稍后重试！");
                    }
                });
    }
}
