package com.raldeto.mall.client.module.front.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.front.model.ImproveRequest;

public interface ImproveProfileContract {
    interface Model extends IModel {
    }

    interface Presenter extends IPresenter {
        /**
         * Both document images travel as Base64 strings next to the profile request.
         */
        void uploadImproveUserInfo(ImproveRequest profileRequest, String frontImgBase64, String copyImgBase64);
    }

    interface View extends IActivityView {
        void onLoginCallback(Boolean isSuccess, String msg);

        /**
         * Reports a numeric result code with its message.
         */
        void onImproveCallback(Integer code,String msg);
    }
}
