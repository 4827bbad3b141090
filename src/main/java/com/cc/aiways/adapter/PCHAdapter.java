/*
 * Lists maintenance, inspection and repair activities (ServicePCH), one pch_item row per activity,
 * showing its activity code. Rows are built with QueryProItemsAdapter.ViewHolder, and that
 * holder's name and layout_click views are bound. Tapping a row hands the activity's labour list,
 * part list and code to the registered OnRecyclerViewItemClickListener. clear empties the backing
 * list in place and redraws.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.ServicePCH;

import java.util.List;

/**
 * 项目：AiWAYS
 *
 * 保养，检测，维修 列表适配
 */

public class PCHAdapter extends RecyclerView.Adapter<QueryProItemsAdapter.ViewHolder> implements View.OnClickListener {


    private Context mContext;


    /**
     * Held by reference, so clear() also empties the list the caller passed in.
     */
    private List<ServicePCH> mList;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public PCHAdapter(Context context, List<ServicePCH> list) {
        mList = list;
        this.mContext = context;
    }



    @Override
    public QueryProItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.pch_item,parent,false);
        return new QueryProItemsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QueryProItemsAdapter.ViewHolder holder, final int position) {

        holder.name.setText(mList.get(position).getActivityCode());
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener){
                    // Arguments go in the order labours, parts, code, and the two trailing empty
                    // strings fill the interface's remaining parameters.
                    mOnItemClickListener.onItemClick(v, mList.get(position).getActivityLabours(),mList.get(position).getActivityParts(),mList.get(position).getActivityCode(),"","");
                }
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
            // Passes the tapped view's tag in all five argument positions.
            mOnItemClickListener.onItemClick(v, v.getTag(),v.getTag(),v.getTag(),v.getTag(),v.getTag());
        }
    }

    /**
     * clear() runs on the caller's own list, so the caller sees it empty too. notifyDataSetChanged
     * then redraws with zero rows. A null list throws NullPointerException, and an unmodifiable
     * list throws UnsupportedOperationException.
     */
    public void clear(){
        mList.clear();
        notifyDataSetChanged();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView name;
        public RelativeLayout layout_click;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            layout_click=(RelativeLayout) itemView.findViewById(R.id.layout_click);
        }
    }
}
