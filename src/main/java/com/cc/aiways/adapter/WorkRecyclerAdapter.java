/*
 * Binds work-order entries (ContractAllBean.body) into a list built on MultiTypeBaseAdapter. A
 * null entry selects view type 0 and the child-item layout, and any other entry selects type 1 and
 * the work-item layout. convert fills the work-item views with a status label and colour chosen by
 * status code, the maintenance type looked up through SharedPreferencesUtil, and the time, owner,
 * price and plate. It then passes the current time and the last-modified time to TimeCompare,
 * which sorts the age into whole-day buckets.
 */
package com.cc.aiways.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.model.WorkListBean;
import com.cc.aiways.utils.SharedPreferencesUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkRecyclerAdapter extends MultiTypeBaseAdapter<ContractAllBean.body> {

    private Context mContext;
    private List<WorkListBean.ChildList> mList;

    public WorkRecyclerAdapter(Context mContext, ArrayList<ContractAllBean.body> list, boolean multiType) {
        super(mContext, list, multiType);
        this.mContext = mContext;
    }

    @Override
    protected int getViewType(int position, ContractAllBean.body o) {
        if (o == null) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    protected int getItemLayoutId(int viewtype) {
        if (viewtype == 0) {
            return R.layout.project__child_item;
        }
        return R.layout.item_work;
    }

    @Override
    protected void convert(CommonViewHolder holder, ContractAllBean.body item, int position) {
        ImageView iv_background = (ImageView) holder.getView(R.id.gd_item_background);
        TextView tv_status = (TextView) holder.getView(R.id.item_status);
        TextView tv_time = (TextView) holder.getView(R.id.item_time);
        TextView tv_name = (TextView) holder.getView(R.id.item_name);
        TextView tv_price = (TextView) holder.getView(R.id.item_pirce);
        TextView tv_cardNo = (TextView) holder.getView(R.id.item_cardNo);
        TextView tv_type = (TextView) holder.getView(R.id.item_type);

        // Codes "1" to "6" each map to one label and one hex colour. Any other code, including
        // null, leaves whatever text and colour the reused view already had.
        if ("1".equals(item.getStatus())) {
            tv_status.setText("新增");
            tv_status.setTextColor(Color.parseColor("#00D8D6"));
        } else if ("2".equals(item.getStatus())) {
            tv_status.setText("已派工");
            tv_status.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("3".equals(item.getStatus())) {
            tv_status.setText("已完工审查");
            tv_status.setTextColor(Color.parseColor("#44D995"));
        } else if ("4".equals(item.getStatus())) {
            tv_status.setText("已结算");
            tv_status.setTextColor(Color.parseColor("#AAAAAA"));
        } else if ("5".equals(item.getStatus())) {
            tv_status.setText("已生成索赔");
            tv_status.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("6".equals(item.getStatus())) {
            tv_status.setText("作废");
            tv_status.setTextColor(Color.parseColor("#AAAAAA"));
        }

        // The maintenance type is used as a key into stored preferences, with an empty string as
        // the default. Concatenating with "" turns a null result into the text "null" instead of
        // failing.
        tv_type.setText("" + SharedPreferencesUtil.get(item.getMaintainType(),""));
        tv_time.setText("" + item.getLastModifiedDate());
        tv_name.setText("" + item.getOwnerName());
        tv_price.setText("￥ " + item.getTotalCost());
        tv_cardNo.setText("" + item.getLicensePlateNo());

        // The current time is formatted with the same pattern that TimeCompare parses, so both of
        // its inputs share one format.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        TimeCompare(currentTime, item.getLastModifiedDate());
    }

    /**
     * Returns 3 when time1 is at least three whole days after time2, 2 when it is exactly two
     * whole days after, and 0 otherwise. A parse failure leaves the gap at 0, so the result is
     * also 0.
     */
    public int TimeCompare(String time1, String time2) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long between = 0;
        int betweenre = 0;
        try {
            Date begin = dfs.parse(time1);
            Date end = dfs.parse(time2);
            // whole days between the two times
            between = (begin.getTime() - end.getTime()) / (24 * 3600 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: time1 two days and five hours after time2 gives 190,800,000 ms / 86,400,000 = 2
        // by integer division, so the result is 2. A negative gap, where time2 is later, also ends
        // at 0.
        if (between >= 3) {
            betweenre = 3;
        } else if (between >= 2) {
            betweenre = 2;
        }
        return betweenre;
    }

}
