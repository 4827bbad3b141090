/*
 * Fills customer list rows through MultiTypeBaseAdapter's hooks. A null entry gets type 0 and the
 * customer_list layout, and any other entry gets type 1 and item_work. convert writes the bean's
 * type, customer name, licence plate and vehicle type into the row's text views.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.CustomerListBean;
import com.cc.aiways.model.WorkListBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends MultiTypeBaseAdapter<CustomerListBean> {

    private List<WorkListBean.ChildList> mList;
    private Context mContext;

    public CustomerListAdapter(Context context, ArrayList<CustomerListBean> data, boolean hasHeader) {
        super(context, data, hasHeader);
        mContext=context;
    }


    @Override
    protected int getViewType(int position, CustomerListBean bean) {
        if (bean == null) { //头部的type 为0，正常的为 1
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.customer_list;
        } else {
            return R.layout.item_work;
        }
    }

    @Override
    protected void convert(CommonViewHolder holder, CustomerListBean data, int position) {
        TextView item_time = holder.getView(R.id.item_time);
        TextView item_name = holder.getView(R.id.item_name);
        TextView item_cardNo = holder.getView(R.id.item_cardNo);
        TextView item_type = holder.getView(R.id.item_type);
        // The time widget shows the customer type and the card-number widget shows the licence
        // plate; both ids come from the item_work layout.
        item_time.setText(data.getType());
        item_name.setText(data.getCustomerName());
        item_cardNo.setText(data.getLicensePlateNo());
        item_type.setText(data.getVehicleType());

    }
}
