/*
 * Declares a single callback, onLoadMore, which receives one boolean named up.
 */
package com.cc.aiways.adapter;

/**
 * 加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore(boolean up);
}
