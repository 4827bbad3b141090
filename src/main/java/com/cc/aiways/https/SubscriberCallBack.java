package com.cc.aiways.https;

import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.utils.ToastUtil;

import rx.Subscriber;

/**
 * Subscriber for APICallback: errors become a code and message (see SubscriberErrors), and a
 * result reaches onSuccess only when its code is 200, 201 or 1; other codes only toast the
 * result's message. T must be a ResultUPS.
 */
public class SubscriberCallBack<T> extends Subscriber<T> {

    /**
     * 回调接口
     */
    private APICallback<T> apiCallback;

    public SubscriberCallBack(APICallback<T> apiCallback) {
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
        ResultUPS result = (ResultUPS) t;
        switch (result.getCode()) {
            case 200:
            case 201:
            case 1:
                //请求成功
                apiCallback.onSuccess(t);
                break;
            default:
                ToastUtil.showToast(result.getMessage());
                break;
        }
    }
}
