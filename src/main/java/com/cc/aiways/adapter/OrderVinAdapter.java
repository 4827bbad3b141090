/*
 * Shows a list of VIN entries in a RecyclerView, one vin_item row per OrderVinBean.
 * onCreateViewHolder inflates the row, and ViewHolder looks up its text views once.
 * onBindViewHolder copies the bean at that position into those views and wires the row's click
 * area to the listener set through setOnItemClickListener. Each tap reads the listener field at
 * that moment, so a listener set after binding still receives taps, and taps do nothing while it
 * is null.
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
import com.cc.aiways.model.OrderVinBean;

import java.util.List;

/**
 * 项目：AiWAYS
 *
 * Vin码列表适配
 */

public class OrderVinAdapter extends RecyclerView.Adapter<OrderVinAdapter.ViewHolder> implements View.OnClickListener {


    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up here after a
     * notify call. getItemCount treats a null list as empty.
     */
    private List<OrderVinBean> mList;

    private OnVinRecyclerViewItemClickListener mOnItemClickListener = null;

    public OrderVinAdapter(Context context, List<OrderVinBean> list) {
        mList = list;
        this.mContext = context;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vin_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.vinCode.setText(mList.get(position).getVinCode());
        holder.orderNo.setText(mList.get(position).getOrderNo());
        // The contractNo view is filled from the bean's fault description.
        holder.contractNo.setText(mList.get(position).getFaultDesc());
        // Mileage is appended to "" so setText receives text; for example 1200 shows as "1200".
        // Passing an int to setText would instead look it up as a string resource id.
        holder.mileage.setText(mList.get(position).getMileage()+"");
        holder.predictTime.setText(mList.get(position).getPredictTime());
        holder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener){
                    // position is captured at bind time, and the bean is read from the list only
                    // when the tap happens.
                    mOnItemClickListener.onItemClick(v, mList.get(position));
                }
            }
        });
    }



    @Override
    public int getItemCount() {

        return mList != null ? mList.size(): 0;
    }


    public void setOnItemClickListener(OnVinRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener){
            // Passes whatever object is stored as the tapped view's tag, cast to OrderVinBean; a
            // tag of another type makes the cast throw ClassCastException.
            mOnItemClickListener.onItemClick(v, (OrderVinBean)v.getTag());
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView vinCode,orderNo,contractNo,mileage,predictTime;
        private LinearLayout click_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            vinCode=(TextView) itemView.findViewById(R.id.vinCode);
            orderNo=(TextView) itemView.findViewById(R.id.orderNo);
            contractNo=(TextView) itemView.findViewById(R.id.contractNo);
            mileage=(TextView) itemView.findViewById(R.id.mileage);
            predictTime=(TextView) itemView.findViewById(R.id.predictTime);
            click_layout=(LinearLayout) itemView.findViewById(R.id.click_layout);
        }
    }
}
