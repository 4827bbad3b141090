/*
 * Adapts an RxJava Subscriber to an APICallbackPublic. Each emitted value is cast to ResultUPS,
 * and only codes 200, 201 and 1 reach onSuccess; any other code just shows its message as a toast.
 * Errors are split into HTTP failures, socket timeouts and everything else, and each becomes an
 * onFailure code and message. onError then calls onCompleted, so the callback gets an end signal
 * on the failure path as well.
 */
package com.cc.aiways.https;

import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.utils.StrHelper;
import com.cc.aiways.utils.ToastUtil;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SubscriberCallPublic<T> extends Subscriber<T> {

    /**
     * 回调接口
     */
    private APICallbackPublic<T> apiCallback;

    public SubscriberCallPublic(APICallbackPublic<T> apiCallback) {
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
            // The fallback is worked out before the status checks. Codes 500, 504, 404 and 400
            // then overwrite it with a fixed text, while any other status, e.g. 403, keeps the
            // exception message or the fallback.
            String message = StrHelper.isEmpty(msg) ? "未知错误！" : msg;
            String result = message;

            if (code == 500) {
                result = "500 服务器异常";
            }
            if (code == 504) {
                result = "504 网络不给力,请检查网络";
            }
            if (code == 404) {
                result = "404 请求错误";
            }
            if (code == 400) {
                result = "400 请求失败";
            }

            apiCallback.onFailure(code, result);
        } else if (e instanceof SocketTimeoutException) {
            // 333 is not an HTTP status; listeners receive it in place of one, together with a
            // fixed timeout text.
            apiCallback.onFailure(333, "链接超时");
        } else {
            //其他错误
            String msg = e.getMessage();
            String message = StrHelper.isEmpty(msg) ? "未知错误！" : msg;
            apiCallback.onFailure(0, message);
        }


        //请求结束
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        // T must be ResultUPS at runtime, or this cast throws ClassCastException. For a result
        // with code 404 the default branch shows a toast and calls no callback method.
        ResultUPS result = (ResultUPS) t;
        switch (result.getCode()) {
            case 200:
                //请求成功
                apiCallback.onSuccess(t);
                break;
            case 201:
                apiCallback.onSuccess(t);
                break;
            case 1:
                apiCallback.onSuccess(t);
                break;
            default:
                ToastUtil.showToast(((ResultUPS) t).getMessage());
                break;
        }
    }
}
