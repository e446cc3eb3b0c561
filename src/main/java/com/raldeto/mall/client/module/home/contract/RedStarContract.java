/*
 * Carries the red star total query. The Presenter's queryTotalRedStar passes account id, role and
 * type to the Model, which returns the reply as a raw String Observable. The View then receives a
 * list of ScoreDTO together with a message.
 */
package com.raldeto.mall.client.module.home.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.home.bean.ScoreDTO;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the red star total query, keyed by account id, role and score type.
 */
public interface RedStarContract {

    interface View extends IActivityView {
        void onQueryTotalRedStarCallback(List<ScoreDTO> scoreDTOs, String msg);

    }

    interface Presenter extends IPresenter {

        void queryTotalRedStar(String accountId, int role, int type);
    }

    interface Model extends IModel{

        Observable<String> queryTotalRedStar(String accountId, int role, int type);
    }
}
