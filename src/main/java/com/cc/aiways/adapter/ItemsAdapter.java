/*
 * Shared RecyclerView adapter for the query result lists: every row inflates query_items_item,
 * subclasses fill its texts in bind, and a click gives the listener the first five values of
 * slots, each turned into text. The list is held by reference rather than copied, so later changes
 * to it show only after the caller notifies the adapter.
 */
package com.cc.aiways.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;

import java.util.List;

/**
 * 查询结果列表的共同部分（行布局 query_items_item）：子类填写一行的文字和点击回传的五个值，
 * 空值以 "" 传出，列表可以为 null。
 */
abstract class ItemsAdapter<T> extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private List<T> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    ItemsAdapter(List<T> list) {
        this.mList = list;
    }

    /** 一行的文字 */
    abstract void bind(ViewHolder holder, T item);

    /** 点击一行回传的五个值 */
    abstract Object[] slots(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_items_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Kept final so the click listener made below reads the item of this binding; a recycled
        // holder gets a new listener on its next bind, which replaces the old one.
        final T item = mList.get(position);
        bind(holder, item);
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    Object[] s = slots(item);
                    // slots must return at least five elements, otherwise reading s[4] throws
                    // ArrayIndexOutOfBoundsException.
                    mOnItemClickListener.onItemClick(v, text(s[0]), text(s[1]), text(s[2]), text(s[3]), text(s[4]));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Example: null gives "", and a value whose toString is "12.5" gives "12.5".
     */
    static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, count, free;
        public View layout_click;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
            free = (TextView) itemView.findViewById(R.id.free);
            layout_click = itemView.findViewById(R.id.layout_click);
        }
    }
}
