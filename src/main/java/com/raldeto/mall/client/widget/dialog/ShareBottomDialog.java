/*
 * Shows a bottom sheet of share targets. On a tap, it sends a text built from the current user's
 * invitation code through the share manager to the matching SHARE_MEDIA platform. onCreateView
 * makes this fragment the click listener for all five buttons, and onClick maps the tapped id to a
 * platform.
 */
package com.raldeto.mall.client.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.manager.UmengShareManager;
import com.raldeto.mall.client.manager.UserManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom sheet of share targets; a tap shares the user's invitation text to that platform.
 */
public class ShareBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static ShareBottomDialog newInstance() {
        return new ShareBottomDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_bottom, container, false);
        view.findViewById(R.id.share_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_sina).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cancel button and any unmatched id, so such a tap only dismisses the
        // sheet.
        SHARE_MEDIA platform = null;
        switch (v.getId()) {
            case R.id.share_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_wechat_circle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.share_sina:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        if (platform != null) {
            // Reads the code from the logged-in account held by UserManager. The share string
            // resource then receives it as its format argument.
            String code = UserManager.getInstance().getAccountProvider().accountCommonDTO.invitationCode;
            UmengShareManager.getManager().share(getActivity(), platform, getString(R.string.recommend_share_my, code));
        }
        // Runs for every tap, share or cancel, so the sheet closes after any choice.
        dismiss();
    }
}
