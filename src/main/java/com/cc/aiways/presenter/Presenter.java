/*
 * Defines the view attach and detach contract that every presenter here extends.
 */
package com.cc.aiways.presenter;

public interface Presenter<V> {

    void attachView(V view);
    void detachView();
  
}
