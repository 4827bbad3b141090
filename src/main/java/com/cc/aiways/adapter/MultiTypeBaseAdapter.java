/*
 * Adapter base for rows of several layouts. It copies the given data into its own list and can
 * reserve position 0 as a header row. While the header is on, positions are shifted by one, and
 * each row's layout comes from getViewType and then getItemLayoutId.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局列表适配器基类。构造参数 addHeader 为 true 时在第 0 行放一个头部，头部的数据项为 null；
 * 子类用 getViewType 按数据项给出布局类型，getItemLayoutId 按类型给出布局，convert 绑定非头部的行。
 */
public abstract class MultiTypeBaseAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    private boolean mAddHeader;

    public MultiTypeBaseAdapter(Context context, List<T> datas, boolean addHeader) {
        mContext = context;
        mAddHeader = addHeader;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    protected abstract int getViewType(int position, T item);

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void convert(CommonViewHolder holder, T item, int position);

    /**
     * 是否显示头部行
     */
    public void setAddHaed(boolean addHeader) {
        mAddHeader = addHeader;
        notifyDataSetChanged();
    }

    /**
     * 用新数据替换当前全部数据
     */
    public void setInitData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 该行的数据项，头部行为 null
     */
    public T getItem(int position) {
        if (mAddHeader) {
            // Example with the header on and three items: position 0 gives null and position 3
            // gives mDatas.get(2); without the header, position 3 would be out of range.
            return position == 0 ? null : mDatas.get(position - 1);
        }
        return mDatas.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // getViewType receives the adapter position, not the data index, and a null item for the
        // header.
        return getViewType(position, getItem(position));
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        T item = getItem(position);
        // Skips convert for the header and for any null element in the data, so convert never
        // receives null.
        if (item != null) {
            convert(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: five items with the header on give six rows.
        return mDatas.size() + (mAddHeader ? 1 : 0);
    }
}
