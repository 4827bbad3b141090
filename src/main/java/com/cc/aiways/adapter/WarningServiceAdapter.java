/*
 * Shows a numbered list of warning codes in a RecyclerView. Every row comes from the warning-code
 * list inside the first WarningBean in mList; no other bean is read. Each row gets its 1-based
 * index, the code, its name and its description, and the days field is cleared.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.WarningBean;

import java.util.List;

public class WarningServiceAdapter extends RecyclerView.Adapter<WarningServiceAdapter.ViewHolder> {
    private
   Context mContext;
    private  List<WarningBean>mList;

    public WarningServiceAdapter(Context context,List<WarningBean>mList){
        this.mList=mList;
        this.mContext=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.warning_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      // Position 0 shows "1", so the numbering starts at one.
      holder.xh.setText((position+1)+"");
      holder.yjjb.setText(mList.get(0).getData().getWrCodes().get(position).getWrCode());
      holder.yjlx.setText(mList.get(0).getData().getWrCodes().get(position).getWrName());
      holder.yjms.setText(mList.get(0).getData().getWrCodes().get(position).getWrDesc());
      // The days text is cleared on each bind so a recycled row never shows text from an earlier
      // row.
      holder.days.setText("");


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the first bean's code list, and a null list gives zero
        // rows.
        return mList!=null?mList.get(0).getData().getWrCodes().size():0;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
       private  TextView xh;
       private TextView yjjb;
       private TextView yjlx;
       private TextView yjms;
       private TextView days;

        public ViewHolder(View itemView) {
            super(itemView);
            xh=itemView.findViewById(R.id.xh);
            yjjb=itemView.findViewById(R.id.yjjb);
            yjlx=itemView.findViewById(R.id.yjlx);
            yjms=itemView.findViewById(R.id.yjms);
            days=itemView.findViewById(R.id.days);

        }
    }
}
