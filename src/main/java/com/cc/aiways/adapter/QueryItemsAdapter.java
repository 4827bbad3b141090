package com.cc.aiways.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.SelectMaterial;

import java.util.List;

/**
 * 查询材料清单的结果列表（行布局 query_items_item）。点击一行回传
 * (mountingsNo, mountingsName, unitPrice, "", "")：SelectMaterial 没有库存和类型字段，后两个位置为空串。
 */
public class QueryItemsAdapter extends RecyclerView.Adapter<QueryItemsAdapter.ViewHolder> {

    private Activity mContext;
    private List<SelectMaterial> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public QueryItemsAdapter(Activity context, List<SelectMaterial> list) {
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
        final SelectMaterial material = mList.get(position);
        holder.name.setText(text(material.getMountingsName()));
        holder.count.setText(text(material.getMountingsNo()));
        holder.free.setText("￥ " + material.getUnitPrice());
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, text(material.getMountingsNo()), text(material.getMountingsName()),
                            material.getUnitPrice(), "", "");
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
