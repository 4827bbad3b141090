package com.cc.aiways.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.SPDBean;

import java.util.List;

/**
 * 索赔预申请单列表（行布局 query_items_item）。点击一行回传 (appCode, appName, mainPartCode, "", "")，
 * 空值以 "" 传出；SPDBean 只有这三项。
 */
public class SPDItemsAdapter extends RecyclerView.Adapter<SPDItemsAdapter.ViewHolder> {

    private Activity mContext;
    private List<SPDBean> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public SPDItemsAdapter(Activity context, List<SPDBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_items_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SPDBean bean = mList.get(position);
        holder.name.setText(text(bean.getAppName()));
        holder.count.setText(text(bean.getAppCode()));
        holder.free.setText("主因件 " + text(bean.getMainPartCode()));
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, text(bean.getAppCode()), text(bean.getAppName()),
                            text(bean.getMainPartCode()), "", "");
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

    private static String text(String value) {
        return value == null ? "" : value;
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
