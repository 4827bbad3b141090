package com.cc.aiways.presenter.impl;

import com.cc.aiways.presenter.Presenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * What BasePresenter, BasePresenterPublic and BaseTokenPresenter share: the view and the
 * subscriptions, which detachView drops together.
 */
public abstract class RxPresenter<V> implements Presenter<V> {

    protected V view;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        onUnsubscribe();
    }

    /**
     * Raw types on purpose: one request may be subscribed with different result types (the
     * WxlxAndJssx callers).
     */
    @SuppressWarnings("unchecked")
    public Subscription addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeSubscription.add(subscription);
        return subscription;
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
