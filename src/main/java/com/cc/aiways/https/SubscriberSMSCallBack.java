/*
 * Bridges an RxJava Subscriber to an APICallback. Every emitted value goes straight to onSuccess,
 * and each error is mapped to an onFailure code and message before onCompleted is called. It also
 * offers a static helper that writes long strings to the Android log in pieces.
 */
package com.cc.aiways.https;

import android.util.Log;

import com.cc.aiways.utils.StrHelper;
import com.cc.aiways.utils.ToastUtil;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SubscriberSMSCallBack<T> extends Subscriber<T> {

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

    public SubscriberSMSCallBack(APICallback<T> apiCallback) {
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
            // A 500 is reported with a fixed credentials message. A 400 also shows a toast but
            // still reaches onFailure with the exception's own message, or the unknown-error text
            // if that is empty.
            if (code == INTERNAL_SERVER_ERROR) {
                msg = "用户名或密码错误";
            }
            if (code == 400) {
                ToastUtil.showToast("验证码发送失败");
            }

            if (code == GATEWAY_TIMEOUT) {
                msg = "网络不给力,请检查网络";
            }
            msg = StrHelper.isEmpty(msg) ? "未知错误！" : msg;
            apiCallback.onFailure(code, msg);

        } else if (e instanceof SocketTimeoutException) {
            // 333 stands in for an HTTP status here and is paired with a fixed timeout text.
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
        apiCallback.onSuccess(t);
    }


    /**
     * Splits the message into pieces of 2001 minus the tag length. For example, tag "SMS" (3
     * chars) and a 5000-char message give log lines of 1998, 1998 and 1004 characters; a message
     * within the limit is logged in one call.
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
