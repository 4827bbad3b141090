/*
 * Generic one-method callback that hands a single result of type T back to the code that
 * registered it.
 */
package com.cc.aiways.common;

public interface CallBackListener<T> {
    void callBackResult(T result);
}
