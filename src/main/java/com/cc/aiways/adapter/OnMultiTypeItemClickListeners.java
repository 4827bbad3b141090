/*
 * Generic callback for multi-layout lists: holder, data item, position and layout type.
 */
package com.cc.aiways.adapter;

/**
 * 功能描述:多布局点击事件
 */
public interface OnMultiTypeItemClickListeners<T> {
    void onItemClick(CommonViewHolder baseViewHolder, T dataItem, int position, int type);
}
