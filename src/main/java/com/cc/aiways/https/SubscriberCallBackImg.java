package com.cc.aiways.https;

import rx.Subscriber;

/**
 * Subscriber for replies without an envelope (the image upload's UploadImgBean): every onNext
 * value goes straight to onSuccess. Errors are mapped as in SubscriberCallPublic.
 */
public class SubscriberCallBackImg<T> extends Subscriber<T> {

    /**
     * 回调接口
     */
    private APICallbackPublic<T> apiCallback;

    public SubscriberCallBackImg(APICallbackPublic<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    /**
     * Rx sends no onCompleted after onError, so the callback's onCompleted is called here.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        apiCallback.onFailure(SubscriberErrors.code(e), SubscriberErrors.message(e));
        //请求结束
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        //请求成功
        apiCallback.onSuccess(t);
    }
}
