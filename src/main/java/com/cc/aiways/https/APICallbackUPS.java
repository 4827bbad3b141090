package com.cc.aiways.https;

/**
 * Callback of the work-order list requests: the same three calls as APICallback.
 */
public interface APICallbackUPS<T> extends APICallback<T> {
}
