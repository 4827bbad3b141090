package com.cc.aiways.https;

/**
 * Subscriber for APICallbackUPS: the same mapping as SubscriberCallBack (T must be a ResultUPS).
 */
public class SubscriberCallBackUPS<T> extends SubscriberCallBack<T> {

    public SubscriberCallBackUPS(APICallbackUPS<T> apiCallback) {
        super(apiCallback);
    }
}
