/*
 * Caches findViewById results by view id in a SparseArray, so repeated getView calls on one holder
 * search the item view only once per id.
 */
package com.cc.aiways.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView 的ViewHolder的基础类
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: the caller's target type decides T, and a mismatched view type throws
     * ClassCastException at the caller's assignment. A missing id is stored as null, so the next
     * call for that id searches the item view again.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id,view);
        }
        return (T) view;
    }

}
