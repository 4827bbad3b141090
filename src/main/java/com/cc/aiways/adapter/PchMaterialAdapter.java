/*
 * Shows the parts of a maintenance, inspection or repair activity in pch_material_item rows, one
 * row per ServicePCH.activityParts. Each row shows the part code, name, quantity, amount and
 * main-part flag. Rows are display-only: onBindViewHolder sets no click handlers. The part list is
 * held in a static field, so every instance shares it, and each new adapter replaces it for all of
 * them.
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
 * 保养，检测，维修 零件列表适配
 *
 */

public class PchMaterialAdapter extends RecyclerView.Adapter<PchMaterialAdapter.ViewHolder> implements View.OnClickListener {


    private Activity mContext;
    /**
     * Static, so the list from the latest constructor call is the one that every instance binds
     * and counts. Other classes can read it as PchMaterialAdapter.mList.
     */
    public static List<ServicePCH.activityParts> mList;
    private RepairProjectAdapter adapter ;

    public PchMaterialAdapter(Activity context, List<ServicePCH.activityParts> list) {
        mList = list;
        this.mContext = context;
        adapter=new RepairProjectAdapter();
    }



    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.pch_material_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mountingsNo.setText(mList.get(position).getPartCode());
        holder.mountingsName.setText(mList.get(position).getPartName());
        // Quantity and amount are appended to "" so setText gets text instead of a resource id;
        // for example, quantity 2 shows as "2".
        holder.num.setText(mList.get(position).getQuantity()+"");
        holder.price.setText(mList.get(position).getPartAmount()+"");
        holder.iszyj.setText(mList.get(position).getIsMainPart());

    }



    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return mList != null ? mList.size(): 0;

    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener){
            // Passes the tapped view's tag in all five argument positions of the listener.
            mOnItemClickListener.onItemClick(v, v.getTag(),v.getTag(),v.getTag(),v.getTag(),v.getTag());
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView mountingsNo,mountingsName,num,price,iszyj;

        public ViewHolder(View itemView) {
            super(itemView);
            mountingsNo=(TextView) itemView.findViewById(R.id.mountingsNo);
            mountingsName=(TextView) itemView.findViewById(R.id.mountingsName);
            num=(TextView) itemView.findViewById(R.id.num);
            price=(TextView) itemView.findViewById(R.id.price);
            iszyj=(TextView) itemView.findViewById(R.id.iszyj);
        }
    }
}
