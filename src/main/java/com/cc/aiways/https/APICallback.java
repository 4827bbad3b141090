package com.cc.aiways.https;

/**
 * Callback of one request: onSuccess with the result, onFailure with a code and message, then
 * onCompleted in both cases.
 */
public interface APICallback<T> {

    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
