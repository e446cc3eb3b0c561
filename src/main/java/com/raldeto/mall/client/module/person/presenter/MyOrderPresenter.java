/*
 * Presenter for the my-orders screen that only ties the view to a new MyOrderModel through the
 * base class's createModel() hook and leaves onAttach empty, so its behaviour otherwise comes from
 * PresenterImpl.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.person.contract.MyOrderContract;
import com.raldeto.mall.client.module.person.model.MyOrderModel;

/***************************************************
 * 我的订单
 *
 ***************************************************/
public class MyOrderPresenter extends PresenterImpl<MyOrderContract.View, MyOrderContract.Model>
        implements MyOrderContract.Presenter {

    public MyOrderPresenter(MyOrderContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MyOrderContract.Model createModel() {
        return new MyOrderModel();
    }

    /*        继承方法        基类实现  */
    @Override
    public void onAttach() {

    }
}
