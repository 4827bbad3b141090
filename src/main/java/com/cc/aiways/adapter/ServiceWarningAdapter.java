/*
 * Lists service activities (ServicePCH) as RecyclerView rows showing start time, code, name, type
 * label, trouble description and claim amount. Tapping the underlined code opens PchInfoActivity
 * with the code, the type label and ServiceWarningActivity.vinCode. The add button passes the
 * activity's labours, parts and code to the registered listener. setPCHType decides whether the
 * add button shows, and for "repairwork" so does RepairWorkActivity.xg_click at bind time.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.PchInfoActivity;
import com.cc.aiways.activity.RepairWorkActivity;
import com.cc.aiways.activity.ServiceWarningActivity;
import com.cc.aiways.model.ServicePCH;
import com.google.gson.Gson;

import java.util.List;

public class ServiceWarningAdapter extends RecyclerView.Adapter<ServiceWarningAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference from the constructor; a null list gives zero rows.
     */
    private List<ServicePCH> mList;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private String lxValue;
    /**
     * Expected as "yywork", "setwork" or "repairwork", matched case-sensitively. Any other value
     * leaves add_pch with the layout's or the recycled holder's visibility.
     */
    private String setPCHType;

    public ServiceWarningAdapter(Context context, List<ServicePCH> list, String setPCHType) {
        mList = list;
        mContext = context;
        this.setPCHType = setPCHType;
    }

    /**
     * Holds the views of one service_item row; add_pch is the text view that acts as the add
     * button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView hdbh;
        private TextView hdmc;
        private TextView hdlx;
        private TextView hdsm;
        private TextView bxzje;

        private TextView add_pch;

        public ViewHolder(View itemView) {
            super(itemView);


            time = (TextView) itemView.findViewById(R.id.time);
            hdbh = (TextView) itemView.findViewById(R.id.hdbh);
            hdmc = (TextView) itemView.findViewById(R.id.hdmc);
            hdlx = (TextView) itemView.findViewById(R.id.hdlx);
            hdsm = (TextView) itemView.findViewById(R.id.hdsm);
            bxzje = (TextView) itemView.findViewById(R.id.bxzje);
            add_pch = (TextView) itemView.findViewById(R.id.add_pch);



        }
    }





    @Override
    public ServiceWarningAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_item, viewGroup, false);
        ServiceWarningAdapter.ViewHolder vh = new ServiceWarningAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ServiceWarningAdapter.ViewHolder holder, final int position) {
        holder.time.setText(mList.get(position).getStartTime());
        holder.hdbh.setText(mList.get(position).getActivityCode());
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing has to be switched back on in the next line.
        holder.hdbh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.hdbh.getPaint().setAntiAlias(true);//抗锯齿
        holder.hdmc.setText(mList.get(position).getActivityName());

        // Type codes "1" to "4" map to fixed labels. Any other code, including null because the
        // literal is on the left of equals, shows blank.
        if ("1".equals(mList.get(position).getActivityType())) {
            holder.hdlx.setText("召回活动");
        } else if ("2".equals(mList.get(position).getActivityType())) {
            holder.hdlx.setText("主动服务活动");
        } else if ("3".equals(mList.get(position).getActivityType())) {
            holder.hdlx.setText("服务活动");
        } else if ("4".equals(mList.get(position).getActivityType())) {
            holder.hdlx.setText("技术服务公告");
        } else {
            holder.hdlx.setText("");
        }
        holder.hdsm.setText(mList.get(position).getTroubleDesc());
        holder.bxzje.setText(mList.get(position).getClaimAmount());



        holder.hdbh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The click rebuilds the same label instead of reading the TextView, so an unknown
                // type sends an empty "hd_type".
                String lxValue = "";
                if ("1".equals(mList.get(position).getActivityType())) {
                    lxValue = "召回活动";
                } else if ("2".equals(mList.get(position).getActivityType())) {
                    lxValue = "主动服务活动";
                } else if ("3".equals(mList.get(position).getActivityType())) {
                    lxValue = "服务活动";
                } else if ("4".equals(mList.get(position).getActivityType())) {
                    lxValue = "技术服务公告";
                }

                // vinCode is read from ServiceWarningActivity's static field at tap time, not at
                // bind time.
                mContext.startActivity(new Intent(mContext, PchInfoActivity.class)
                        .putExtra("activityCode", mList.get(position).getActivityCode())
                        .putExtra("vinCode", ServiceWarningActivity.vinCode)
                        .putExtra("hd_type", lxValue)
                );
            }

            });
        Log.i("AiwaysLogInfo === > ", "setPCHType === > " + setPCHType);
        // Each known type sets the visibility explicitly because holders are recycled and would
        // otherwise keep another row's state.
        if ("yywork".equals(setPCHType)){
            holder.add_pch.setVisibility(View.GONE);
        } else if ("setwork".equals(setPCHType)){
            holder.add_pch.setVisibility(View.VISIBLE);
        } else if ("repairwork".equals(setPCHType)){
            // Adding is offered on the repair screen only while xg_click is 1, the same check
            // RepairProjectAdapter uses for its delete icon.
            if (RepairWorkActivity.xg_click == 1){
                holder.add_pch.setVisibility(View.VISIBLE);
            } else {
                holder.add_pch.setVisibility(View.GONE);
            }
        }

        //点击添加
        holder.add_pch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把该活动的工时、配件和活动编号交给监听者
                if (null != mOnItemClickListener) {
                    Log.i("AiwaysLogInfo === > ", "  === > " + new Gson().toJson(mList.get(position).getActivityLabours()));
                    // The last two data arguments are always empty strings here; listeners should
                    // read labours, parts and the activity code from the first three.
                    mOnItemClickListener.onItemClick(v, mList.get(position).getActivityLabours(),mList.get(position).getActivityParts(),mList.get(position).getActivityCode(),"","");

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list so RecyclerView sees zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Only the add button and onClick(View) use the listener, and both check it for null
        // first.
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Passes the clicked view's tag as every data argument, unlike the add button, which
            // passes the activity's own fields.
            mOnItemClickListener.onItemClick(v, v.getTag(), v.getTag(), v.getTag(),v.getTag(), v.getTag());
        }
    }
}
