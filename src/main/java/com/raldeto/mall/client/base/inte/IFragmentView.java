/*
 * Fragment view contract that receives its IPresenter-typed presenter through setPresenter.
 */
package com.raldeto.mall.client.base.inte;

import android.support.annotation.NonNull;

/**
 * FragmentView加强版接口
 *
 */

public interface IFragmentView<T extends IPresenter> extends IActivityView{
    void setPresenter(@NonNull T presenter);
}
