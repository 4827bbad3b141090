/*
 * Fills evaluation rows through MultiTypeBaseAdapter's hooks. getViewType and getItemLayoutId
 * together choose the layout: a null entry gets type 0 and customer_item, and any other entry gets
 * type 1 and item_work. convert then writes the bean's time, customer name, content and order
 * number into the row's text views.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.CustomerEvaluationBean;
import com.cc.aiways.model.WorkListBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerEvaluationAdapter extends MultiTypeBaseAdapter<CustomerEvaluationBean> {

    private List<WorkListBean.ChildList> mList;
    private Context mContext;

    public CustomerEvaluationAdapter(Context context, ArrayList<CustomerEvaluationBean> data, boolean hasHeader) {
        super(context, data, hasHeader);
        mContext=context;
    }


    @Override
    protected int getViewType(int position, CustomerEvaluationBean bean) {
        if (bean == null) { //头部的type 为0，正常的为 1
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Any type other than 0 falls to item_work, which holds the item_time, item_name,
        // item_pirce and item_cardNo views that convert looks up.
        if (viewType == 0) {
            return R.layout.customer_item;
        } else {
            return R.layout.item_work;
        }
    }

    @Override
    protected void convert(CommonViewHolder holder, CustomerEvaluationBean data, int position) {
        TextView item_time = holder.getView(R.id.item_time);
        TextView item_name = holder.getView(R.id.item_name);
        TextView item_pirce = holder.getView(R.id.item_pirce);
        TextView item_cardNo = holder.getView(R.id.item_cardNo);
        item_time.setText(data.getTime());
        item_name.setText(data.getCustomerName());
        // The widget named for price shows the evaluation content here, not a price.
        item_pirce.setText(data.getContent());
        item_cardNo.setText(data.getOrderNo());

    }
}
