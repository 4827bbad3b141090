package com.cc.aiways.https;

import com.cc.aiways.utils.StrHelper;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Error mapping shared by SubscriberCallBack, SubscriberCallBackUPS and SubscriberCallBackImg,
 * the same as in SubscriberCallPublic: HTTP errors keep their status code (500, 504, 404 and 400
 * get fixed texts), socket timeouts give 333 "链接超时", anything else 0.
 */
final class SubscriberErrors {

    private SubscriberErrors() {
    }

    static int code(Throwable e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            return 333;
        }
        return 0;
    }

    static String message(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 500) {
                return "500 服务器异常";
            }
            if (code == 504) {
                return "504 网络不给力,请检查网络";
            }
            if (code == 404) {
                return "404 请求错误";
            }
            if (code == 400) {
                return "400 请求失败";
            }
        } else if (e instanceof SocketTimeoutException) {
            return "链接超时";
        }
        String msg = e.getMessage();
        return StrHelper.isEmpty(msg) ? "未知错误！" : msg;
    }
}
