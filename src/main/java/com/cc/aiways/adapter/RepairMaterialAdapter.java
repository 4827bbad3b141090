/*
 * RecyclerView adapter that lists the materials of a repair work order and lets the user delete a
 * row or open it in MaterialActivity. The mType string picks the mode: "setWork" reads and updates
 * static lists and the handler on SetWorkActivity, and "repair" does the same on
 * RepairWorkActivity. Deletes change mList or those static lists in place, call
 * notifyDataSetChanged, and in the ordinary case post message what=2 to the matching activity
 * handler. Rebinding through changeBtn or TypeRemove re-reads RepairWorkActivity.xg_click and
 * JssxData, so those static values must be set before a refresh.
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
import com.cc.aiways.activity.MaterialActivity;
import com.cc.aiways.activity.RepairWorkActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.model.RepairWorkBean.materials;
import com.cc.aiways.model.RepairWorkBean.projects;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

/**
 * 维修工单材料列表
 */

public class RepairMaterialAdapter extends RecyclerView.Adapter<RepairMaterialAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * The constructor stores the caller's list object itself, so each remove here also changes the
     * list the caller holds.
     */
    public List<materials> mList;
    private Activity mContext;
    /**
     * Only "setWork" and "repair" select behaviour; with any other value rows still bind, but the
     * delete and row taps do nothing.
     */
    private String mType ;
    private OnRecyclerViewItemClickListener mOnItemClickListener;//item点击
    /**
     * Created by the three-argument constructor and used only in the free-maintenance delete
     * branch, where TypeRemove(0) is called on it.
     */
    private RepairProjectAdapter adapter;

    public RepairMaterialAdapter(Activity context,List<materials> list,String type){
        mList = list;
        this.mContext = context;
        this.mType = type;
        adapter = new RepairProjectAdapter();
    }

    /**
     * This constructor leaves mList, mContext, mType and adapter null.
     */
    public RepairMaterialAdapter() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_material_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The listeners capture the bind-time position, so the click handlers read mList at that index
     * when tapped.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.projectNo.setText(mList.get(position).getProjectNo());
        holder.mountingsNo.setText(mList.get(position).getMountingsNo());
        holder.mountingsName.setText(mList.get(position).getMountingsName());
        // In setWork mode the stored liquidation name is shown; otherwise the label is looked up
        // by liquidation type in RepairWorkActivity.JssxData.
        if ("setWork".equals(mType)){
            holder.attribute.setText(mList.get(position).getLiquidationName());
        }else {
            if (RepairWorkActivity.JssxData.size()>0){
                // The label is cleared first because row views are recycled. In the loop, a
                // matching dictKey sets its value, and the last match wins; an unmatched "FWBMFBY"
                // type gets the fixed free-maintenance label.
                holder.attribute.setText("");
                for(int j = 0;j<RepairWorkActivity.JssxData.size();j++){
                    if (mList.get(position).getLiquidationType().equals(RepairWorkActivity.JssxData.get(j).getDictKey())){
                        holder.attribute.setText(RepairWorkActivity.JssxData.get(j).getValue());
                    }else if ("FWBMFBY".equals(mList.get(position).getLiquidationType())){
                        holder.attribute.setText("服务包免费保养");
                    }
                }
            }else {
                holder.attribute.setText("");
            }
        }
        // Appending "" turns the numeric values into strings; passing an int to setText would be
        // read as a resource id.
        holder.stock.setText(mList.get(position).getInventory()+"");
        holder.price.setText(mList.get(position).getUnitPrice()+"");
        holder.num.setText(mList.get(position).getAppointmentCount()+"");
        holder.cost.setText(mList.get(position).getMaterialCost()+"");
        // In setWork mode the delete icon is hidden for items where isPch() is true and shown for
        // the rest.
        if ("setWork".equals(mType)){
            holder.del.setVisibility(View.VISIBLE);
            if (mList.get(position).isPch()){
                holder.del.setVisibility(View.GONE);
            }else if(mList.get(position).isPch()){
                holder.del.setVisibility(View.VISIBLE);
            }
        }else if("repair".equals(mType)){
            // In repair mode the delete icon is shown only while RepairWorkActivity.xg_click is 1.
            // For any other mType the visibility is left as the recycled view had it.
            if (RepairWorkActivity.xg_click==1){
                holder.del.setVisibility(View.VISIBLE);
            }else {
                holder.del.setVisibility(View.GONE);
            }
        }

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("setWork".equals(mType)){
                    Log.i("AiwaysLogInfo === > ","类型 === "+mList.get(position).getLiquidationType());
                    Gson gson=new Gson();
                    Log.i("AiwaysLogInfo === > ","删除前的材料 === > "+gson.toJson(SetWorkActivity.MaterialschildList));
                    // A free-maintenance ("FWBMFBY") material deletes its whole package: projects
                    // whose projectNo equals the tapped item's are removed from
                    // SetWorkActivity.ProjectschildList, then every FWBMFBY material is removed
                    // from mList.
                    if ("FWBMFBY".equals(mList.get(position).getLiquidationType())){
                        //项目删除
                        Iterator<projects> it = SetWorkActivity.ProjectschildList.iterator();
                        while(it.hasNext()){
                            projects lx = it.next();
                            if (mList.get(position).getProjectNo().equals(lx.getProjectNo())){
                                // 在for循环过程中直接使用list.remove()方法会抛出异常。
                                // 实际上在for循环的过程中使用remove方法移除操作已经是不安全的了。
                                it.remove();// 如果要移除必须使用迭代器的删除方法
                                Log.e("项目删除ING === > ",lx.getProjectName()+"已经移除");
                            }
                        }
                        //材料删除
                        String tappedProjectNo = mList.get(position).getProjectNo();
                        Iterator<materials> materials = mList.iterator();
                        while(materials.hasNext()){
                            materials ml = materials.next();
                            Log.e("材料删除对比 111 === > ",ml.getProjectNo());
                            Log.e("材料删除对比 222 === > ",tappedProjectNo);
                            // Every FWBMFBY material is matched here, not only the ones with the
                            // tapped projectNo. For example, FWBMFBY items under projects A and B
                            // are both removed when one of them is tapped.
                            if ("FWBMFBY".equals(ml.getLiquidationType())){
                                // 在for循环过程中直接使用list.remove()方法会抛出异常。
                                // 实际上在for循环的过程中使用remove方法移除操作已经是不安全的了。
                                materials.remove();// 如果要移除必须使用迭代器的删除方法
                                Log.e("材料删除ING === > ",ml.getProjectName()+"已经移除");
                            }
                        }
                        // This branch posts no message itself; it calls TypeRemove(0) on the
                        // project adapter and then refreshes.
                        adapter.TypeRemove(0);
                        notifyDataSetChanged();
                        Log.i("AiwaysLogInfo === > ","删除后的材料 === > "+gson.toJson(SetWorkActivity.MaterialschildList));
                    }else {
                        // An ordinary material removes only its own row. Message what=2 then tells
                        // SetWorkActivity's handler that the material list changed.
                        mList.remove(position);
                        notifyDataSetChanged();
                        Message message = SetWorkActivity.handler.obtainMessage();
                        message.what =2;
                        SetWorkActivity.handler.sendMessage(message);
                    }
                }else if("repair".equals(mType)){
                    // Same package delete as in setWork mode, but it works on RepairWorkActivity's
                    // static project and material lists instead of mList.
                    if ("FWBMFBY".equals(mList.get(position).getLiquidationType())){
                        //项目删除
                        Iterator<projects> it = RepairWorkActivity.ProjectschildList.iterator();
                        while(it.hasNext()){
                            projects lx = it.next();
                            if (mList.get(position).getProjectNo().equals(lx.getProjectNo())){
                                // 在for循环过程中直接使用list.remove()方法会抛出异常。
                                // 实际上在for循环的过程中使用remove方法移除操作已经是不安全的了。
                                it.remove();// 如果要移除必须使用迭代器的删除方法
                                Log.e("删除ING === > ",lx.getProjectName()+"已经移除");
                            }
                        }
                        //材料删除
                        Iterator<materials> materials = RepairWorkActivity.MaterialschildList.iterator();
                        // The removal runs on RepairWorkActivity.MaterialschildList; this
                        // adapter's rows change only if mList is that same list object.
                        while(materials.hasNext()){
                            materials ml = materials.next();
                            if ("FWBMFBY".equals(ml.getLiquidationType())){
                                // 在for循环过程中直接使用list.remove()方法会抛出异常。
                                // 实际上在for循环的过程中使用remove方法移除操作已经是不安全的了。
                                materials.remove();// 如果要移除必须使用迭代器的删除方法
                                Log.e("材料删除ING === > ",ml.getProjectName()+"已经移除");
                            }
                        }
                        adapter.TypeRemove(0);
                        notifyDataSetChanged();
                    }else {
                        // The single-row delete in repair mode notifies RepairWorkActivity's
                        // handler with what=2.
                        mList.remove(position);
                        notifyDataSetChanged();
                        Message message = RepairWorkActivity.handler.obtainMessage();
                        message.what =2;
                        RepairWorkActivity.handler.sendMessage(message);
                    }
                }
            }
        });
        // A row tap opens MaterialActivity with the item's fields. stock, num, cost and UnitPrice
        // are sent as strings, while clf carries the raw getMaterialCost value and isSP carries
        // isPch().
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("setWork".equals(mType)){
                    mContext.startActivity(new Intent(mContext,MaterialActivity.class)
                            .putExtra("intentType",mType)
                            .putExtra("projectNo",mList.get(position).getProjectNo())
                            .putExtra("projectName",mList.get(position).getProjectName())
                            .putExtra("MountingsNo",mList.get(position).getMountingsNo())
                            .putExtra("MountingsName",mList.get(position).getMountingsName())
                            .putExtra("attribute",mList.get(position).getLiquidationName())
                            .putExtra("stock",""+mList.get(position).getInventory())
                            .putExtra("num",""+mList.get(position).getAppointmentCount())
                            .putExtra("cost",""+mList.get(position).getMaterialCost())
                            .putExtra("UnitPrice",""+mList.get(position).getUnitPrice())
                            .putExtra("activityNo",mList.get(position).getActivityNo())
                            .putExtra("clf", mList.get(position).getMaterialCost())
                            .putExtra("jssx", mList.get(position).getLiquidationName())
                            .putExtra("isSP", mList.get(position).isPch()));
                }else if ("repair".equals(mType)){
                    // Unlike the setWork branch, jssx here is the label currently shown in the row
                    // (resolved from JssxData), not the stored liquidation name.
                    mContext.startActivity(new Intent(mContext,MaterialActivity.class)
                            .putExtra("intentType",mType)
                            .putExtra("projectNo",mList.get(position).getProjectNo())
                            .putExtra("projectName",mList.get(position).getProjectName())
                            .putExtra("MountingsNo",mList.get(position).getMountingsNo())
                            .putExtra("MountingsName",mList.get(position).getMountingsName())
                            .putExtra("attribute",mList.get(position).getLiquidationName())
                            .putExtra("stock",""+mList.get(position).getInventory())
                            .putExtra("num",""+mList.get(position).getAppointmentCount())
                            .putExtra("cost",""+mList.get(position).getMaterialCost())
                            .putExtra("UnitPrice",""+mList.get(position).getUnitPrice())
                            .putExtra("activityNo",mList.get(position).getActivityNo())
                            .putExtra("clf", mList.get(position).getMaterialCost())
                            .putExtra("jssx", holder.attribute.getText().toString())
                            .putExtra("isSP", mList.get(position).isPch()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mList is null, as it is after the no-argument constructor.
        return mList!=null ? mList.size():0;
    }

    //定义方法给外部调用以设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The same view.getTag() value is passed for all five data arguments of onItemClick.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,view.getTag() , view.getTag(), view.getTag(), view.getTag(),view.getTag());
        }
    }
    /**
     * 免费保养点击，材料删除
     * **/
    public void TypeRemove(int i){
        // The index is only logged. The refresh runs and message what=2 always goes to
        // SetWorkActivity.handler, whatever mType is.
        Log.i("AiwaysLogInfo === > ","免费保养需要删除的材料下标 === > "+i);
        notifyDataSetChanged();
        Message message = SetWorkActivity.handler.obtainMessage();
        message.what =2;
        SetWorkActivity.handler.sendMessage(message);
    }
//    修改的按钮显示隐藏
    public void changeBtn(){
        // Rebinding every row re-checks RepairWorkActivity.xg_click, so calling this after
        // xg_click changes shows or hides the delete icons.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflated layout, so binding needs no repeated findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView projectNo,mountingsNo,mountingsName,attribute,stock,price,num,cost;
        private LinearLayout layout_click;
        private ImageView del;
        public ViewHolder(View itemView) {
            super(itemView);
            projectNo = itemView.findViewById(R.id.projectNo);
            mountingsNo = itemView.findViewById(R.id.mountingsNo);
            mountingsName = itemView.findViewById(R.id.mountingsName);
            attribute = itemView.findViewById(R.id.attribute);
            stock = itemView.findViewById(R.id.stock);
            price = itemView.findViewById(R.id.price);
            num = itemView.findViewById(R.id.num);
            cost = itemView.findViewById(R.id.cost);
            // The delete button is the ImageView with id sanjiao_iv.
            del = itemView.findViewById(R.id.sanjiao_iv);
            layout_click = itemView.findViewById(R.id.layout_click);
        }
    }
}
