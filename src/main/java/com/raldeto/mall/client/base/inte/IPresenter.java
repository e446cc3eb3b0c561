package com.raldeto.mall.client.base.inte;

/**
 * Presenter 接口
 *
 */

public interface IPresenter {

    /**
     * 当Presenter与View相绑定的时候回调
     */
    void onAttach();

    /**
     * 当Presenter与View分开的时候回调
     */
    void onDetach();
}
