/*
 * Binds a list of MaintainsFindBean.projects to RecyclerView rows built from dispatched_work_item.
 * Each row shows four text fields, and tapping the row's click area opens RepairBzActivity with
 * that item's project number as the "ProjectNo" extra. The list is held by reference, so changes
 * the caller makes to it show up after a RecyclerView notify call. A second click path, the
 * adapter's own onClick, hands a view's tag to an optional OnRecyclerViewItemClickListener.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.RepairBzActivity;
import com.cc.aiways.model.MaintainsFindBean;

import java.util.List;

public class DispatchedWorkAdapter extends RecyclerView.Adapter<DispatchedWorkAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Same list object the caller passed in, not a copy; every bind and click reads from it by
     * index.
     */
    private List<MaintainsFindBean.projects> mList;
    private Activity mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public DispatchedWorkAdapter(Activity context, List<MaintainsFindBean.projects> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dispatched_work_item, parent, false);
        DispatchedWorkAdapter.ViewHolder viewHolder = new DispatchedWorkAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DispatchedWorkAdapter.ViewHolder holder, final int position) {
        holder.projectName.setText(mList.get(position).getProjectName());
        holder.banzu.setText(mList.get(position).getEquipmentName());
        holder.jigong.setText(mList.get(position).getTechnicianName());
        holder.gongzhong.setText(mList.get(position).getGz());
        // The listener is replaced on every bind, so a recycled row never keeps the handler of the
        // item it showed before.
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and used to read the list when the tap
                // happens.
                mContext.startActivity(new Intent(mContext,RepairBzActivity.class)
                        .putExtra("ProjectNo",mList.get(position).getProjectNo()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until setOnItemClickListener has been called; otherwise it sends the view
        // with its tag in all five object slots.
        if (mOnItemClickListener != null) {//注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, v.getTag(), v.getTag(), v.getTag(), v.getTag(), v.getTag());
        }
    }

    /**
     * Looks up the five child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView projectName, banzu, jigong, gongzhong;
        private LinearLayout layout_click;

        public ViewHolder(View view) {
            super(view);
            projectName = (TextView) view.findViewById(R.id.projectName);
            banzu = (TextView) view.findViewById(R.id.banzu);
            jigong = (TextView) view.findViewById(R.id.jigong);
            gongzhong = (TextView) view.findViewById(R.id.gongzhong);
            layout_click = (LinearLayout) view.findViewById(R.id.layout_click);
        }
    }
}
