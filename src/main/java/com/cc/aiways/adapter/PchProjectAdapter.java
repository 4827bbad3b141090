/*
 * Shows the labour items of a maintenance, inspection or repair activity in pch_project_item rows,
 * one row per ServicePCH.activityLabours. Each row shows the labour code, name, hours and amount.
 * As in the parts list, the data lives in a static field, so every instance reads the list given
 * to the most recent constructor. Rows carry no click handlers, and the stored listener is reached
 * only through onClick.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.ServicePCH;

import java.util.List;

/**
 *
 * 项目：AiWAYS
 *
 * 保养，检测，维修 项目列表适配
 *
 */
public class PchProjectAdapter extends RecyclerView.Adapter<PchProjectAdapter.ViewHolder> implements View.OnClickListener {


    private Activity mContext;
    /**
     * Static and shared across instances; constructing another PchProjectAdapter swaps the list
     * for every existing one. Other classes can read it without an instance.
     */
    public static List<ServicePCH.activityLabours> mList;
    private RepairMaterialAdapter adapter ;
    public PchProjectAdapter(Activity context, List<ServicePCH.activityLabours> list) {
        mList = list;
        this.mContext = context;

        adapter=new RepairMaterialAdapter();
    }



    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.pch_project_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.projectNo.setText(mList.get(position).getLabourCode());
        holder.projectName.setText(mList.get(position).getLabourName());
        // Hours and amount are appended to "" so setText receives text; for example, 2 hours shows
        // as "2".
        holder.workHour.setText(mList.get(position).getLabourHours()+"");
        holder.workHourCoust.setText(mList.get(position).getLabourAmount()+"");

    }


    @Override
    public int getItemCount() {

        return mList != null ? mList.size(): 0;

    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener){
            // Hands the tapped view's tag to the listener as every one of its five arguments.
            mOnItemClickListener.onItemClick(v, v.getTag(),v.getTag(),v.getTag(),v.getTag(),v.getTag());
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView projectNo,projectName,workHour,workHourCoust;

        public ViewHolder(View itemView) {
            super(itemView);
            projectNo=(TextView) itemView.findViewById(R.id.projectNo);
            projectName=(TextView) itemView.findViewById(R.id.projectName);
            workHour=(TextView) itemView.findViewById(R.id.workHour);
            workHourCoust=(TextView) itemView.findViewById(R.id.workHourCoust);
        }
    }
}
