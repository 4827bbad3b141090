/*
 * Fragment counterpart of MVPActivity: createPresenter runs in onCreate after the superclass call,
 * and onDestroy detaches the presenter after the superclass has done its own teardown.
 */
package com.cc.aiways.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cc.aiways.presenter.Presenter;

/**
 * MVP的Fragment基类：onCreate时创建presenter（presenter在构造时绑定view，先于onCreateView），onDestroy时解绑
 */
public abstract class MVPFragment<P extends Presenter> extends BaseFragment {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when createPresenter returned null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
