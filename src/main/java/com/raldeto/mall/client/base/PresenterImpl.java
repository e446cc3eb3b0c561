/*
 * Base presenter that holds its view and a model built once in the constructor; onDetach drops the
 * view, so checkNull then reports it as gone.
 */
package com.raldeto.mall.client.base;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

/**
 * A fragment view receives this presenter through setPresenter as soon as it is built.
 */
public abstract class PresenterImpl<V extends IActivityView, M extends IModel> implements IPresenter {
    private V mView;
    private M mModel;

    @SuppressWarnings("unchecked")
    public PresenterImpl(V view) {
        mView = view;
        // createModel runs inside the superclass constructor, before any subclass field
        // initializers run, so it must not rely on them.
        mModel = createModel();
        if (view instanceof IFragmentView) ((IFragmentView<IPresenter>) view).setPresenter(this);
    }

    @NonNull
    protected abstract M createModel();

    protected V getView() {
        return mView;
    }

    protected M getModel() {
        return mModel;
    }

    /**
     * True once the view is gone.
     */
    protected boolean checkNull() {
        return mView == null;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
