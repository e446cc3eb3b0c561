/*
 * Presenter for the personal info screen that only ties the view to a new PersonInfoModel through
 * the base class's createModel() hook and leaves onAttach empty, so its behaviour otherwise comes
 * from PresenterImpl.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.person.contract.PersonInfoContract;
import com.raldeto.mall.client.module.person.model.PersonInfoModel;

/***************************************************
 * 个人信息
 *
 ***************************************************/
public class PersonInfoPresenter extends PresenterImpl<PersonInfoContract.View, PersonInfoContract.Model>
        implements PersonInfoContract.Presenter {

    public PersonInfoPresenter(PersonInfoContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected PersonInfoContract.Model createModel() {
        return new PersonInfoModel();
    }

    /*        继承方法        基类实现  */
    @Override
    public void onAttach() {

    }
}
