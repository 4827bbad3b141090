/*
 * Shows repair projects as RecyclerView rows for two screens, chosen by mType ("setWork" or
 * "repair"), and fills each row from the shared list. On the repair screen the
 * settlement-attribute label is looked up in RepairWorkActivity.JssxData. Each bound row gets a
 * delete listener and a detail listener. Delete either strips every "FWBMFBY" project and this
 * row's materials from the activity's static lists, or removes one project only when no material
 * in the static material list carries its project number. A single-project delete refreshes the
 * rows and posts message 1 to that screen's static handler. Static state such as xg_click, pch,
 * the child lists and the handlers is read at bind and click time, so it must be ready before rows
 * bind.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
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
import com.cc.aiways.activity.RepairWorkActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

public class RepairProjectAdapter extends RecyclerView.Adapter<RepairProjectAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Used only to start ProjectItemlActivity from a row; it stays null when the no-argument
     * constructor is used.
     */
    private Activity mContext;
    /**
     * Compared against "setWork" and "repair". With any other value the attribute goes through the
     * JssxData lookup, the delete icon keeps whatever visibility the recycled holder had, and a
     * detail tap starts nothing.
     */
    private String mType;
    /**
     * The caller's list object is stored as is, so removals made here also change the caller's
     * list.
     */
    public List<RepairWorkBean.projects> mList;
    /**
     * Set by setOnItemClickListener and read only by onClick(View).
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * A separate material adapter created here and never given data by this class; it is used only
     * to call TypeRemove(0) after an "FWBMFBY" delete.
     */
    private RepairMaterialAdapter adapter;

    /**
     * Sets no fields.
     */
    public RepairProjectAdapter() {

    }

    /**
     * mType decides the display, delete and detail behaviour of every row, so it has to be one of
     * the strings onBindViewHolder compares against.
     */
    public RepairProjectAdapter(Activity context, List<RepairWorkBean.projects> list, String type) {
        mList = list;
        mContext = context;
        mType = type;
        adapter = new RepairMaterialAdapter();

    }

    /**
     * Holds the views of one project_child_item row; del is the sanjiao_iv image that acts as the
     * delete button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView packgeNo;
        private TextView projectNo;
        private TextView projectName;
        private TextView attribute;
        private TextView workHour;
        private TextView workHourCoust;
        private ImageView del;
        private LinearLayout layout_click;

        public ViewHolder(View itemView) {
            super(itemView);
            packgeNo = (TextView) itemView.findViewById(R.id.packgeNo);
            projectNo = (TextView) itemView.findViewById(R.id.projectNo);
            projectName = (TextView) itemView.findViewById(R.id.projectName);
            attribute = (TextView) itemView.findViewById(R.id.attribute);
            workHour = (TextView) itemView.findViewById(R.id.workHour);
            workHourCoust = (TextView) itemView.findViewById(R.id.workHourCoust);
            del = (ImageView) itemView.findViewById(R.id.sanjiao_iv);
            layout_click = (LinearLayout) itemView.findViewById(R.id.layout_click);
        }
    }



    @Override
    public RepairProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_child_item, viewGroup, false);
        RepairProjectAdapter.ViewHolder vh = new RepairProjectAdapter.ViewHolder(view);
        return vh;
    }


    /**
     * Both listeners close over the position passed to this bind, so a row reads mList at that
     * index until it is bound again.
     */
    @Override
    public void onBindViewHolder(final RepairProjectAdapter.ViewHolder holder, final int position){
        holder.packgeNo.setText(mList.get(position).getMaintenanceSetMealCode());
        holder.projectNo.setText(mList.get(position).getProjectNo());
        holder.projectName.setText(mList.get(position).getProjectName());



        // The setWork screen shows the project's own liquidationName; the repair screen has to
        // translate liquidationType through the dictionary below.
        if ("setWork".equals(mType)) {
            holder.attribute.setText(mList.get(position).getLiquidationName());
        } else {

            Log.i("AiwaysLogInfo === > ", "项目详情===》 "+ new Gson().toJson(mList));
            Log.i("AiwaysLogInfo === > ", "JssxData .... " + RepairWorkActivity.JssxData );


            // The loop has no break, so the last matching dictionary key wins. Example: with keys
            // [A, B] and type "B", j=0 does not match and is not "FWBMFBY", then j=1 matches and
            // shows B's value. A type of "FWBMFBY" that matches no key gets the fixed label from
            // the else-if.
            if (RepairWorkActivity.JssxData.size() > 0) {
                // Clears text left over from a recycled row, so a type with no match shows blank.
                holder.attribute.setText("");
                for (int j = 0; j < RepairWorkActivity.JssxData.size(); j++) {
                    if (mList.get(position).getLiquidationType().equals(RepairWorkActivity.JssxData.get(j).getDictKey())) {

                        holder.attribute.setText(RepairWorkActivity.JssxData.get(j).getValue());
                        Log.i("AiwaysLogInfo === > ", "Item == 结算属性 --- >  .... " + mList.get(position).getLiquidationType());
                        Log.i("AiwaysLogInfo === > ", "Item == 结算属性 222 --- >  .... " + RepairWorkActivity.JssxData.get(j).getDictKey());
                    } else if ("FWBMFBY".equals(mList.get(position).getLiquidationType())) {
                        holder.attribute.setText("服务包免费保养");
                    }
                }
            } else {
                holder.attribute.setText("");
            }
        }
        // Concatenating with "" hands setText a String whatever type the getter returns, so a
        // number is never taken as a resource id.
        holder.workHour.setText("" + mList.get(position).getWorkHours());
        holder.workHourCoust.setText("" + mList.get(position).getWorkHoursCost());


        Log.i("AiwaysLogInfo === > ", "点击修改 ======== 》  " + RepairWorkActivity.xg_click);

        //索赔活动带入的项目不能删除
        if ("setWork".equals(mType)){
                holder.del.setVisibility(View.VISIBLE);
            // On setWork, projects flagged isPch hide the delete icon and all others show it.
            if (mList.get(position).isPch()) {
                holder.del.setVisibility(View.GONE);
            } else {
                holder.del.setVisibility(View.VISIBLE);
            }
        } else if ("repair".equals(mType)){
             // On repair, delete shows only while xg_click is 1. It is hidden again when the
             // project's activityNo equals the text in RepairWorkActivity.pch.
             if (RepairWorkActivity.xg_click == 1){
                 holder.del.setVisibility(View.VISIBLE);
                 Log.i("AiwaysLogInfo === > ", "点击修改判断 索赔方案 === > " + RepairWorkActivity.pch.getText().toString());
                 Log.i("AiwaysLogInfo === > ", "点击修改判断 索赔方案 222 === > " + mList.get(position).getActivityNo());
                 if (RepairWorkActivity.pch.getText().toString().equals(mList.get(position).getActivityNo())){
                    holder.del.setVisibility(View.GONE);
                 }
             } else {
                 holder.del.setVisibility(View.GONE);
             }
        }

        //删除项目
        holder.del.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if ("setWork".equals(mType)) {
                    // An "FWBMFBY" row removes its own materials and then every "FWBMFBY" project
                    // from the static project list, not just this row. Iterator.remove is used so
                    // the lists can shrink during the loop without a
                    // ConcurrentModificationException.
                    if ("FWBMFBY".equals(mList.get(position).getLiquidationType())){
                        //保养 -------------- 》
                        Gson gson = new Gson();
                        Log.i("AiwaysLogInfo === > ", "删除前的材料 === > " + gson.toJson(SetWorkActivity.MaterialschildList) );
                        Iterator<RepairWorkBean.materials> iterator = SetWorkActivity.MaterialschildList.iterator();
                        while (iterator.hasNext()) {
                            RepairWorkBean.materials item = iterator.next();
                            // Remove the current element from the iterator and the list.
                            if (mList.get(position).getProjectNo().equals(item.getProjectNo())){
                                iterator.remove();
                                Log.e("材料删除ING === > ", item.getMountingsName()+ "已经移除");
                            }
                        }

                        // This list is SetWorkActivity's static project list. It changes mList
                        // only if the activity passed that same object to this adapter.
                        Iterator<RepairWorkBean.projects> iterator1 = SetWorkActivity.ProjectschildList.iterator();

                        while (iterator1.hasNext()) {
                            RepairWorkBean.projects item1 = iterator1.next();
                            if ("FWBMFBY".equals(item1.getLiquidationType())){
                                iterator1.remove();
                                Log.e("项目删除ING === > " , item1.getProjectName() + "已经移除");
                            }
                        }
                        // This path sends no handler message from this adapter and only refreshes
                        // the rows.
                        adapter.TypeRemove(0);
                        notifyDataSetChanged();
                        Log.i("AiwaysLogInfo === > ", "删除后的材料 === > " + gson.toJson(SetWorkActivity.MaterialschildList) );
                    } else {
                        // A project stays while any material in the static list shares its project
                        // number. A toast asks the user to delete those materials first, and the
                        // early return leaves both lists untouched.
                        for (int i = 0; i < SetWorkActivity.MaterialschildList.size(); i++) {

                            Log.i("AiwaysLogInfo === > ", "删除 ===== 0000 " );
                            if (mList.get(position).getProjectNo().equals(SetWorkActivity.MaterialschildList.get(i).getProjectNo())) {
                                ToastUtil.showToast("请先删除所选的材料配件~");
                                return;
                            }
                        }
                        // position is the value captured when this row was bound.
                        // TypeRemove's notifyDataSetChanged rebinds every row, so the listeners
                        // pick up the shifted positions, and its message 1 sums the totals again.
                        mList.remove(position);
                        TypeRemove(0);
                    }

                } else {
                    // The repair branch follows the setWork branch step for step but uses
                    // RepairWorkActivity's static lists.
                    if ("FWBMFBY".equals(mList.get(position).getLiquidationType())){
                        //保养 -------------- 》
                        Gson gson = new Gson();
                        Log.i("AiwaysLogInfo === > ", "删除前的材料 === > " + gson.toJson(RepairWorkActivity.MaterialschildList) );
                        Iterator<RepairWorkBean.materials> iterator = RepairWorkActivity.MaterialschildList.iterator();
                        while (iterator.hasNext()) {
                            RepairWorkBean.materials item = iterator.next();
                            // Remove the current element from the iterator and the list.
                            if (mList.get(position).getProjectNo().equals(item.getProjectNo())){
                                iterator.remove();
                                Log.e("删除ING === > ", item.getMountingsName()+ "已经移除");
                            }
                        }

                        Iterator<RepairWorkBean.projects> iterator1 = RepairWorkActivity.ProjectschildList.iterator();

                        while (iterator1.hasNext()) {
                            RepairWorkBean.projects item1 = iterator1.next();
                            if ("FWBMFBY".equals(item1.getLiquidationType())){
                                iterator1.remove();
                                Log.e("项目删除ING === > " , item1.getProjectName() + "已经移除");
                            }
                        }
                        adapter.TypeRemove(0);
                        notifyDataSetChanged();
                        Log.i("AiwaysLogInfo === > ", "删除后的材料 === > " + gson.toJson(RepairWorkActivity.MaterialschildList) );
                    } else {
                        // Same guard as the setWork branch, checked against
                        // RepairWorkActivity.MaterialschildList.
                        for (int i = 0; i < RepairWorkActivity.MaterialschildList.size(); i++) {
                            Log.i("AiwaysLogInfo === > ", "删除 ===== 0000 " );

                            if (mList.get(position).getProjectNo().equals(RepairWorkActivity.MaterialschildList.get(i).getProjectNo())) {
                                ToastUtil.showToast("请先删除所选的材料配件~");
                                return;
                            }
                        }
                        // Removes the row, refreshes, then signals RepairWorkActivity.handler with
                        // what = 1, the same sequence TypeRemove uses for SetWorkActivity.
                        mList.remove(position);
                        notifyDataSetChanged();
                        // obtainMessage takes a pooled Message already targeted at that handler,
                        // so sendMessage delivers it there.
                        Message message = RepairWorkActivity.handler.obtainMessage();
                        message.what = 1;
                        RepairWorkActivity.handler.sendMessage(message);
                    }
                }

            }
        });

        //点击整单信息
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            // Both branches send the same extras except "jssx": setWork sends liquidationName,
            // while repair sends the label currently shown in the row, which came from the
            // JssxData lookup.
            public void onClick(View v) {
                if ("setWork".equals(mType)) {
                    mContext.startActivity(new Intent(mContext, ProjectItemlActivity.class)
                            .putExtra("intentType", mType)
                            .putExtra("dataId", mList.get(position).getDataId())
                            .putExtra("liquidationId", mList.get(position).getId())
                            .putExtra("liquidationType", mList.get(position).getLiquidationType())
                            .putExtra("setMealNo", mList.get(position).getSetMealNo())
                            .putExtra("projectNo", mList.get(position).getProjectNo())
                            .putExtra("projectName", mList.get(position).getProjectName())
                            .putExtra("workHours", mList.get(position).getWorkHours()+"")
                            .putExtra("workHoursCost", mList.get(position).getWorkHoursCost()+"")
                            .putExtra("jssx", mList.get(position).getLiquidationName())
                            .putExtra("wxbz", mList.get(position).getEquipmentName())
                            .putExtra("wxbzid", mList.get(position).getEquipmentId())
                            .putExtra("jg", mList.get(position).getTechnicianName())
                            .putExtra("jgid", mList.get(position).getTechnicianId())
                            .putExtra("gz", mList.get(position).getGz())
                            .putExtra("spd", mList.get(position).getApproveCode())
                            .putExtra("zyjName", mList.get(position).getProjectDescription())
                            .putExtra("zyj", mList.get(position).getMainPartCode())

                    );
                } else if ("repair".equals(mType)){
                    // Reads holder.attribute at click time, so if the holder has been rebound the
                    // label is the one currently displayed.
                    mContext.startActivity(new Intent(mContext, ProjectItemlActivity.class)
                            .putExtra("intentType", mType)
                            .putExtra("dataId", mList.get(position).getDataId())
                            .putExtra("liquidationId", mList.get(position).getId())
                            .putExtra("liquidationType", mList.get(position).getLiquidationType())
                            .putExtra("setMealNo", mList.get(position).getSetMealNo())
                            .putExtra("projectNo", mList.get(position).getProjectNo())
                            .putExtra("projectName", mList.get(position).getProjectName())
                            .putExtra("workHours", mList.get(position).getWorkHours()+"")
                            .putExtra("workHoursCost", mList.get(position).getWorkHoursCost()+"")
                            .putExtra("jssx", holder.attribute.getText().toString())
                            .putExtra("wxbz", mList.get(position).getEquipmentName())
                            .putExtra("wxbzid", mList.get(position).getEquipmentId())
                            .putExtra("jg", mList.get(position).getTechnicianName())
                            .putExtra("jgid", mList.get(position).getTechnicianId())
                            .putExtra("gz", mList.get(position).getGz())
                            .putExtra("spd", mList.get(position).getApproveCode())
                            .putExtra("zyjName", mList.get(position).getProjectDescription())
                            .putExtra("zyj", mList.get(position).getMainPartCode())
                    );

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as left by the no-argument constructor, counts as zero rows instead of
        // throwing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Replaces any earlier listener; passing null turns onClick(View) into a no-op.
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag is passed for all five data arguments, so the listener gets the
        // same object five times.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag(), v.getTag(), v.getTag(), v.getTag(), v.getTag());
        }
    }


    /**
     * Refreshes every row and posts message 1 to SetWorkActivity.handler whatever type is passed.
     * That handler must already exist when this is called.
     */
    public void  TypeRemove(int type){
        notifyDataSetChanged();
        Message message = SetWorkActivity.handler.obtainMessage();
        message.what = 1;
        SetWorkActivity.handler.sendMessage(message);
    }


    /**
     * A full refresh makes onBindViewHolder read xg_click and pch again, so delete-icon visibility
     * follows a change to either.
     */
    public void changeBtn(){
        notifyDataSetChanged();
    }




}
