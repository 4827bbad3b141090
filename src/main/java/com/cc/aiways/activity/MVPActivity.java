/*
 * Builds the presenter in onCreate through the subclass's createPresenter, after the superclass
 * call, and detaches it in onDestroy, so the presenter's life matches the activity's.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cc.aiways.presenter.Presenter;

/**
 * MVP的Activity基类：onCreate时创建presenter（presenter在构造时绑定view），onDestroy时解绑
 */
public abstract class MVPActivity<P extends Presenter> extends BaseActivity {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when createPresenter returned null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
