/*
 * Adapter base that owns its own list of rows. It inflates getLayoutId() using the parent for
 * layout params but leaves the view unattached, and it hands binding by position to
 * onBindItemHolder. Every change method ends in notifyDataSetChanged, so the whole list rebinds
 * rather than animating single rows.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单一布局列表适配器基类：子类给出 getLayoutId() 的行布局并在 onBindItemHolder 中绑定数据。
 * 数据变动的方法会通知本适配器的观察者（外层的 LRecyclerViewAdapter/LuRecyclerViewAdapter 由调用方再刷新）。
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 替换全部数据（复制进自己的列表，传入的集合不被持有）
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // A null collection leaves the list empty, which acts like clear().
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void addAll(Collection<T> list) {
        // List.addAll returns false for an empty collection, so nothing is notified when nothing
        // was added.
        if (list != null && mDataList.addAll(list)) {
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // Out-of-range positions, including -1, are ignored and nothing is notified.
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
