/*
 * Shows the signed-in user's invitation code and a QR code for a registration link built from
 * account id, role and that code, and lets the user copy the code or open a share sheet. bindData
 * checks the cached account, fills the code label and, once the image view has been laid out, asks
 * the presenter to render the QR code at the view's measured width. Both generate callbacks
 * dismiss the dialog held in mDialog, so they expect showLoading to have set it first. The menu
 * item opens the recommendation record list, and activity results and teardown are passed on to
 * UmengShareManager.
 */
package com.raldeto.mall.client.module.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.manager.UmengShareManager;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.home.contract.RecommendContract;
import com.raldeto.mall.client.module.home.presenter.RecommendPresenter;
import com.raldeto.mall.client.widget.SquareImageView;
import com.raldeto.mall.client.widget.dialog.LoadingDialog;
import com.raldeto.mall.client.widget.dialog.ShareBottomDialog;

import java.util.Locale;

/**
 * desc:推荐
 */

public class RecommendActivity extends BaseMvpActivity<RecommendPresenter> implements RecommendContract.View {

    /**
     * Fragment tag under which showLoading adds its loading dialog.
     */
    public static String tag = RecommendActivity.class.getSimpleName();

    @BindView(R.id.squareImageView)
    SquareImageView mSquareImageView;
    @BindView(R.id.my_invite_code)
    TextView mInviteCodeTextView;

    @BindView(R.id.copy)
    TextView mCopyTextView;
    /**
     * Created anew on every showLoading call and dismissed by both QR callbacks.
     */
    private LoadingDialog mDialog;
    /**
     * Registration link encoded into the QR code; set in bindData before the posted generate task
     * reads it.
     */
    private String recommendStr;
    /**
     * Obtained in bindData and used by onCopyClick to place the invitation code on the clipboard.
     */
    private ClipboardManager mClipboardManager;


    @Override
    public int setLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    @NonNull
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle(R.string.home_recommend);
    }

    @Override
    protected void bindData() {
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Both views stay hidden unless a non-empty code is found, so an early finish never shows
        // empty labels.
        mInviteCodeTextView.setVisibility(View.GONE);
        mCopyTextView.setVisibility(View.GONE);
        try {
            // A missing account DTO or an empty invitation code ends the screen, because neither
            // the label nor the link can be built without it.
            if (UserManager.getInstance().getAccountProvider().accountCommonDTO == null || TextUtils.isEmpty(UserManager.getInstance().getAccountProvider().accountCommonDTO.invitationCode)) {
                showToast("邀请码获取失败,请重新登录!");
                finish();
            } else {
                String inviteCode = UserManager.getInstance().getAccountProvider().accountCommonDTO.invitationCode;
                if (!TextUtils.isEmpty(inviteCode)) {
                    mInviteCodeTextView.setVisibility(View.VISIBLE);
                    mInviteCodeTextView.setText(getString(R.string.recommend_share_my, inviteCode));
                    mCopyTextView.setVisibility(View.VISIBLE);
                }
                // Builds base/register/accountId/role/code with the device locale; for example,
                // account 42, role 1 and code AB12 end in /register/42/1/AB12. The role goes
                // through %d, so a non-integer value throws IllegalFormatConversionException,
                // which the catch below turns into a toast and finish.
                recommendStr = String.format(Locale.getDefault(), "%s/%s/%s/%d/%s", "http://www.shop.example"
                        , "register"
                        , UserManager.getInstance().getAccountId()
                        , UserManager.getInstance().getRole()
                        , UserManager.getInstance().getAccountProvider().accountCommonDTO.invitationCode);
                // Posting defers the request until after layout, when getMeasuredWidth is no
                // longer 0 and can size the bitmap to the square view.
                mSquareImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.generateQRCode(recommendStr, mSquareImageView.getMeasuredWidth(), R.mipmap.icon);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("邀请初始化失败");
            finish();
        }
    }

    @OnClick({R.id.copy})
    public void onCopyClick(View view) {
        // Reads the code again from the account provider at click time instead of taking it from
        // the label text, which also holds the surrounding wording.
        String inviteCode = UserManager.getInstance().getAccountProvider().accountCommonDTO.invitationCode;
        // The label "text" only describes the clip; the copied content is the bare code.
        ClipData mClipData = ClipData.newPlainText("text", inviteCode);
        mClipboardManager.setPrimaryClip(mClipData);
        showToast("邀请码已复制到您的剪贴板");
    }


    @Override
    protected void bindEvent() {
        // Tapping the QR image opens the share sheet.
        mSquareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_simple_layout, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reuses the shared simple menu layout, clearing the more item's icon so it shows as a
        // text entry with the record title.
        menu.findItem(R.id.menu_more).setIcon(0).setTitle("推荐记录");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item opens the record list without checking its id, and returning true
        // marks the event as handled.
        RecommendRecordActivity.start(this);
        return true;
    }

    public void showShareDialog() {
        // Removes any dialog already tagged "dialog" in the same transaction before showing the
        // new one, so repeated taps don't stack share sheets.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ShareBottomDialog shareBottomDialog = ShareBottomDialog.newInstance();
        shareBottomDialog.show(ft, "dialog");
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RecommendActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showLoading(String message) {
        mDialog = new LoadingDialog();
        mDialog.show(getSupportFragmentManager(), tag);
        mDialog.setMessage(message);
        // Forcing the loading dialog closed finishes the whole activity.
        mDialog.setOnForceCloseListener(new LoadingDialog.OnForceCloseListener() {
            @Override
            public boolean onForceClose(DialogInterface dialog) {
                finish();
                return false;
            }
        });
    }

    @Override
    public void onQRCodeImageGenerateSuccess(Bitmap bitmap) {
        mSquareImageView.setImageBitmap(bitmap);
        // dismissAllowingStateLoss lets the result arrive after onSaveInstanceState without
        // throwing.
        mDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onQRCodeImageGenerateFailed(Throwable e) {
        mDialog.dismissAllowingStateLoss();
        // The throwable's message becomes the toast text.
        ToastUtil.show(this, e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UmengShareManager after the base handling.
        UmengShareManager.getManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share manager's state once the screen is destroyed.
        UmengShareManager.getManager().onDestory();
    }
}
