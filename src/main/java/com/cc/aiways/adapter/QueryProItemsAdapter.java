package com.cc.aiways.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.SelectProject;

import java.util.List;

/**
 * 查询项目清单的结果列表（行布局 query_items_item）。点击一行回传
 * (projectNo, projectName, workHours, workHoursCost, id)，空值以 "" 传出，调用方对每个值 toString()。
 */
public class QueryProItemsAdapter extends RecyclerView.Adapter<QueryProItemsAdapter.ViewHolder> {

    private Activity mContext;
    private List<SelectProject> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public QueryProItemsAdapter(Activity context, List<SelectProject> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_items_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SelectProject project = mList.get(position);
        holder.name.setText(text(project.getProjectName()));
        holder.count.setText(text(project.getProjectNo()));
        holder.free.setText("工时 " + text(project.getWorkHours()) + "   ￥ " + text(project.getWorkHoursCost()));
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, text(project.getProjectNo()), text(project.getProjectName()),
                            text(project.getWorkHours()), text(project.getWorkHoursCost()), text(project.getId()));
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

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * PCHAdapter 也用它承载 pch_item 的行：name 与 layout_click 两个布局都有；
     * count、free 只在 query_items_item 中，在 pch_item 的行里为 null。
     */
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
