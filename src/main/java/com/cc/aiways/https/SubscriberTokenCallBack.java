/*
 * Connects an RxJava Subscriber to an APICallback for responses wrapped in ResultT. Values whose
 * code is 200, 201 or 1 go to onSuccess, and any other code only shows the result's message as a
 * toast. Errors are mapped to an onFailure code and message and then followed by onCompleted. A
 * static helper writes long strings to the Android log in pieces.
 */
package com.cc.aiways.https;

import android.util.Log;

import com.cc.aiways.model.ResultT;
import com.cc.aiways.utils.StrHelper;
import com.cc.aiways.utils.ToastUtil;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SubscriberTokenCallBack<T> extends Subscriber<T> {

    private static final int BAD_GATEWAY = 502;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int UNAUTHORIZED = 401;
    /**
     * 回调接口
     */
    private APICallback<T> apiCallback;

    public SubscriberTokenCallBack(APICallback<T> apiCallback) {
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
            // A 500 becomes a fixed credentials message and a 504 a network message. Other
            // statuses keep the exception text, or the unknown-error text when that is empty.
            if (code == INTERNAL_SERVER_ERROR) {
                msg = "用户名或密码错误";
            }
            if (code == GATEWAY_TIMEOUT) {
                msg = "网络不给力,请检查网络";
            }
            msg = StrHelper.isEmpty(msg) ? "未知错误！" : msg;
            apiCallback.onFailure(code, msg);

        } else if (e instanceof SocketTimeoutException) {
            // 333 is passed in place of an HTTP status, with a fixed timeout text.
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
        // T must be ResultT at runtime, or the cast throws ClassCastException. The three success
        // codes share one outcome, while a result with any other code never reaches apiCallback.
        ResultT result = (ResultT) t;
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
                ToastUtil.showToast(((ResultT) t).getMessage());
                break;
        }
    }


    /**
     * Uses the same chunking as the helper in SubscriberSMSCallBack: each piece is 2001 minus the
     * tag length. For example, tag "TOKEN" gives pieces of 1996 characters, and a shorter message
     * is logged in a single call.
     */
    public static void i(String tag, String message) {
        int maxLogStringSize = 2001 - tag.length();
        // 超长日志分段输出
        while (message.length() > maxLogStringSize) {
            Log.i(tag, message.substring(0, maxLogStringSize));
            message = message.substring(maxLogStringSize);
        }
        Log.i(tag, message);
    }
}
