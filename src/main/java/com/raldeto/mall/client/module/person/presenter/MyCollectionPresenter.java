/*
 * Presenter shell for the collection contract: it passes the view to its base class, creates an
 * empty model and starts no work on attach.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.person.contract.MyCollectionContract;
import com.raldeto.mall.client.module.person.model.MyCollectionModel;

public class MyCollectionPresenter extends PresenterImpl<MyCollectionContract.View,MyCollectionContract.Model> implements MyCollectionContract.Presenter {

    public MyCollectionPresenter(MyCollectionContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    /**
     * Each call builds and returns a new, empty model.
     */
    @NonNull
    @Override
    protected MyCollectionContract.Model createModel() {
        return new MyCollectionModel();
    }
}
