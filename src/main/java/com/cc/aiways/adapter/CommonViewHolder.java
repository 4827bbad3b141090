/*
 * Looks each child view up by id at most once per row view and answers later calls from its cache.
 */
package com.cc.aiways.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * MultiTypeBaseAdapter 的 ViewHolder，按 id 缓存查找到的控件
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 返回值按调用处的类型转换，类型不符时在赋值处抛 ClassCastException；id 不存在时返回 null
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A miss is not cached, so an absent id repeats findViewById on every call and keeps
        // returning null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }
}
