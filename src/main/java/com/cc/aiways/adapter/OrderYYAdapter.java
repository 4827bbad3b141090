/*
 * Lists appointment orders (OrderNoBean) in a RecyclerView, each in a yyorder_item row showing the
 * entry's id and order number. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. A tap on a row's click area passes the bound bean to the
 * OnYYOrderRecyclerViewItemClickListener set through setOnItemClickListener. While no listener is
 * set, the tap does nothing.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.OrderNoBean;

import java.util.List;

/**
 * 项目：AiWAYS
 *
 * 预约单列表适配
 */

public class OrderYYAdapter extends RecyclerView.Adapter<OrderYYAdapter.ViewHolder> implements View.OnClickListener {


    private Context mContext;
    private List<OrderNoBean> mList;

    private OnYYOrderRecyclerViewItemClickListener mOnItemClickListener = null;

    public OrderYYAdapter(Context context, List<OrderNoBean> list) {
        mList = list;
        this.mContext = context;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.yyorder_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The id is concatenated with "" so setText gets text rather than a resource id; for
        // example, id 35 shows as "35".
        holder.idCode.setText(mList.get(position).getId()+"");
        holder.yyorderNo.setText(mList.get(position).getOrderNo());
        holder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener){
                    // The listener field is read when the tap happens, so a listener set after the
                    // rows are bound still takes effect.
                    mOnItemClickListener.onItemClick(v, mList.get(position));
                }
            }
        });

    }



    @Override
    public int getItemCount() {

        // A null list counts as zero rows instead of throwing.
        return mList != null ? mList.size(): 0;
    }


    public void setOnItemClickListener(OnYYOrderRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener){
            mOnItemClickListener.onItemClick(v, (OrderNoBean)v.getTag());
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView idCode,yyorderNo;
        private LinearLayout click_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            idCode=(TextView) itemView.findViewById(R.id.idCode);
            yyorderNo=(TextView) itemView.findViewById(R.id.yyorderNo);
            click_layout=(LinearLayout) itemView.findViewById(R.id.click_layout);
        }
    }
}
