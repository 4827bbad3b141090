/*
 * Lists SelectMaterialName set-meal entries in a RecyclerView, showing each entry's name and code.
 * A tap on a row's layout_click area passes the entry's id, name, code and free value, plus an
 * empty string, to the OnRecyclerViewItemClickListener. The list passed to the constructor is
 * stored by reference, so clear() empties the caller's list too.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.SelectMaterialName;

import java.util.List;

public class SteMealitemsAdapter extends RecyclerView.Adapter<SteMealitemsAdapter.ViewHolder> implements View.OnClickListener {

    private List<SelectMaterialName> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public SteMealitemsAdapter(Context context, List<SelectMaterialName> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public SteMealitemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_items_item, parent, false);
        SteMealitemsAdapter.ViewHolder holder = new SteMealitemsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //给viewholder成员赋值
        holder.name.setText(mList.get(position).getSetMealName());
        // The count view shows the set-meal code. The free view is found by the holder but not
        // filled here.
        holder.count.setText(mList.get(position).getSetMealCode());

        // The click reads mList at click time, using the position captured at bind time.
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mList.get(position).getId(), mList.get(position).getSetMealName(), mList.get(position).getSetMealCode(), mList.get(position).getFree(), "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * This handler passes the clicked view's tag in all five value slots of the callback.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, view.getTag(), view.getTag(), view.getTag(), view.getTag(), view.getTag());
        }
    }

    /**
     * 自定义ViewHolder，将所有的控件都绑定好
     *
     * @RecyclerView会显示屏幕大小的ViewHolder数量，滑动ViewHolder时，会进行绑定数据，而没有新建holder，那样性能也太低了
     * 所以这个viewholder类，也只绑定控件就好，不要做别的特殊操作
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, free, count;
        public RelativeLayout layout_click;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            free = (TextView) itemView.findViewById(R.id.free);
            count = (TextView) itemView.findViewById(R.id.count);
            layout_click = (RelativeLayout) itemView.findViewById(R.id.layout_click);
        }
    }

    /**
     * Empties the shared list and redraws; it fails if the list given to the constructor was null.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
