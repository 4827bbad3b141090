/*
 * Lists the projects chosen on the application form (DiagnoseDTO.projects), each in a
 * project__child_item row. A row shows the set-meal number, project number, project name and
 * liquidation name. The triangle icon deletes a row, but only when no entry in
 * AppealFragment.MaterialschildList shares that project's number, so materials have to be removed
 * before their project. Tapping the row opens ProjectItemlActivity with the project's number,
 * name, work hours and work-hour cost. The list is shared with the caller and edited in place.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.ProjectItemlActivity;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.DiagnoseDTO;
import com.cc.aiways.utils.ToastUtil;

import java.util.List;

/**
 *
 * 项目：AiWAYS
 *
 * 申请单界面，带3角标志的套餐列表
 *
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> implements View.OnClickListener {


    private Activity mContext;
    /**
     * Held by reference, so the delete handler removes entries from the caller's list as well.
     */
    private List<DiagnoseDTO.projects> mList;

    public ProjectAdapter(Activity context, List<DiagnoseDTO.projects> list) {
        mList = list;
        this.mContext = context;
    }



    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.project__child_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.name.setText(mList.get(position).getSetMealNo());
        holder.type.setText(mList.get(position).getProjectNo());
        holder.price.setText(mList.get(position).getProjectName());
        holder.status.setText(mList.get(position).getLiquidationName());
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 项目下还有已选材料时不允许删除
                for (int i = 0; i < AppealFragment.MaterialschildList.size(); i++) {
                    Log.i("AiwaysLogInfo === > ", "删除 ===== 0000 ");
                    // equals is called on the row's project number, so that number must not be
                    // null.
                    if (mList.get(position).getProjectNo().equals(AppealFragment.MaterialschildList.get(i).getProjectNo())) {
                        ToastUtil.showToast("请先删除所选的材料配件~");
                        return;
                    }

                }
                // position is the index captured at bind time. notifyDataSetChanged rebinds every
                // row, so the remaining rows' handlers get their new indices. For example, after
                // deleting index 1 of 3, the former index 2 is rebound as 1.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Work hours and cost are appended to "", so the receiving activity gets them as
                // String extras and has to read them with getStringExtra.
                mContext.startActivity(new Intent(mContext, ProjectItemlActivity.class)
                        .putExtra("projectNo",mList.get(position).getProjectNo())
                        .putExtra("projectName",mList.get(position).getProjectName())
                        .putExtra("workHours",mList.get(position).getWorkHours()+"")
                        .putExtra("workHoursCost",mList.get(position).getWorkHoursCost()+""));
            }
        });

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
            mOnItemClickListener.onItemClick(v, v.getTag(),v.getTag(),v.getTag(),v.getTag(),v.getTag());
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView name,type,price,status;
        private ImageView del;
        private LinearLayout layout_click;

        public ViewHolder(View itemView) {
            super(itemView);
            name=(TextView) itemView.findViewById(R.id.name);
            type=(TextView) itemView.findViewById(R.id.type);
            price=(TextView) itemView.findViewById(R.id.price);
            status=(TextView) itemView.findViewById(R.id.status);
            // The delete control is the triangle image sanjiao_iv.
            del=(ImageView) itemView.findViewById(R.id.sanjiao_iv);
            layout_click=(LinearLayout) itemView.findViewById(R.id.layout_click);
        }
    }
}
