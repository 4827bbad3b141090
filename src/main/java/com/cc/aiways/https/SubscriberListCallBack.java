/*
 * Forwards the outcome of an RxJava request to an APICallbackList. Each emitted value is cast to
 * TenantByUserBean and passed to onSuccess. Each error becomes an onFailure code and message,
 * followed by onCompleted.
 */
package com.cc.aiways.https;

import com.cc.aiways.model.TenantByUserBean;
import com.cc.aiways.utils.StrHelper;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SubscriberListCallBack<T> extends Subscriber<T> {


    /**
     * 回调接口
     */
    private APICallbackList apiCallback;

    public SubscriberListCallBack(APICallbackList apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            // Only 504 gets a fixed text here. The empty check below runs afterwards, so a 503
            // with no message is reported as 503 with the unknown-error text.
            if (code == 504) {
                msg = "网络不给力,请检查网络";
            }

            msg = StrHelper.isEmpty(msg) ? "未知错误！" : msg;
            apiCallback.onFailure(code, msg);
        } else if (e instanceof SocketTimeoutException) {
            apiCallback.onFailure(333, "链接超时");
        } else {
            //其他错误
            String msg = e.getMessage();
            msg = StrHelper.isEmpty(msg) ? "未知错误！" : msg;
            apiCallback.onFailure(0, msg);
        }


        //请求结束
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        //请求成功
        apiCallback.onSuccess((TenantByUserBean) t);
    }

}
