/*
 * Shows work orders (ContractAllBean.body) in rows of hj_item_work, building on ListBaseAdapter,
 * which supplies mContext, mDataList and the SuperViewHolder view lookup. Each bind fills the
 * owner name, time, total cost, plate number and maintenance type, and sets a colored status
 * label. It also sets a tap handler that opens RepairWorkActivity with the order's id, order
 * number and status.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.RepairWorkActivity;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.utils.SharedPreferencesUtil;

public class HJDataAdapter extends ListBaseAdapter<ContractAllBean.body> {
    public HJDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hj_item_work;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Final so the click listener below can read the item for this bind.
        final ContractAllBean.body item = mDataList.get(position);
        TextView itemName = holder.getView(R.id.item_name);
        itemName.setText(item.getOwnerName());
        TextView itemstatus = holder.getView(R.id.item_status);
        TextView itemTime = holder.getView(R.id.item_time);
        TextView itemPrice = holder.getView(R.id.item_pirce);
        TextView itemCardNo = holder.getView(R.id.item_cardNo);
        TextView item_type = holder.getView(R.id.item_type);

        LinearLayout linear_click = holder.getView(R.id.linear_click);

        // 根据工单状态显示文字和颜色
        if ("1".equals(item.getStatus())) {
            // The status codes are compared as strings. A null status matches no branch, and a
            // code outside "0" to "9" sets neither text nor color, so the view keeps whatever it
            // showed before.
            itemstatus.setText("新增");
            itemstatus.setTextColor(Color.parseColor("#00D8D6"));
        } else if ("2".equals(item.getStatus())) {
            itemstatus.setText("已派工");
            itemstatus.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("3".equals(item.getStatus())) {
            itemstatus.setText("完工审查");
            itemstatus.setTextColor(Color.parseColor("#44D995"));
        } else if ("4".equals(item.getStatus())) {
            itemstatus.setText("已结算");
            itemstatus.setTextColor(Color.parseColor("#AAAAAA"));
        } else if ("5".equals(item.getStatus())) {
            itemstatus.setText("已生成索赔");
            itemstatus.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("6".equals(item.getStatus())) {
            itemstatus.setText("作废");
            itemstatus.setTextColor(Color.parseColor("#AAAAAA"));
        } else if ("7".equals(item.getStatus())) {
            itemstatus.setText("已质检");
            itemstatus.setTextColor(Color.parseColor("#44D995"));
        } else if ("8".equals(item.getStatus())) {
            itemstatus.setText("已支付");
            itemstatus.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("9".equals(item.getStatus())) {
            itemstatus.setText("维修中");
            itemstatus.setTextColor(Color.parseColor("#DD5555"));
        } else if ("0".equals(item.getStatus())) {
            itemstatus.setText("草稿");
            itemstatus.setTextColor(Color.parseColor("#00D8D6"));
        }
        // Passes the maintain type as the key to SharedPreferencesUtil.get, with "" as the second
        // argument; appending "" turns the result into a String for setText.
        item_type.setText(SharedPreferencesUtil.get(item.getMaintainType(), "") + "");
        // Concatenating with "" means a null value prints as the text "null" rather than throwing.
        itemTime.setText(item.getLastModifiedDate() + "");
        itemName.setText(item.getOwnerName() + "");
        // The cost is appended after a yuan sign and a space, so a cost that prints as 120.5 shows
        // as "￥ 120.5".
        itemPrice.setText("￥ " + item.getTotalCost());
        itemCardNo.setText(item.getLicensePlateNo() + "");
        linear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("AiwaysLogInfo === > ", "工单详情 == > " + item.getId());
                // The status is forwarded as "type", so the detail screen receives the same code
                // that chose the label above.
                mContext.startActivity(new Intent(mContext, RepairWorkActivity.class)
                        .putExtra("id", item.getId())
                        .putExtra("orderNo",item.getOrderNo())
                        .putExtra("type",item.getStatus()));
            }
        });

    }
}
