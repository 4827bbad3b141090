/*
 * Binds work orders into the item_work layout. It shows a Chinese label and colour for status
 * codes "1" to "6", the maintain type looked up in SharedPreferences, the last-modified time, the
 * total cost and the plate. Tapping the row opens RepairWorkActivity with the order's id, order
 * number and status.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.RepairWorkActivity;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.utils.SharedPreferencesUtil;

public class TempDataAdapter extends ListBaseAdapter<ContractAllBean.body> {

    public TempDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Reads the row straight from mDataList. The click handler below captures this bean, so it
        // opens the order that was bound to the row.
        ContractAllBean.body bean = mDataList.get(position);

        TextView itemName = holder.getView(R.id.item_name);
        itemName.setText(bean.getOwnerName());
        TextView itemStatus = holder.getView(R.id.item_status);
        TextView itemTime = holder.getView(R.id.item_time);
        TextView pirce = holder.getView(R.id.item_pirce);
        TextView cardNo = holder.getView(R.id.item_cardNo);
        TextView item_type = holder.getView(R.id.item_type);
        LinearLayout linear_click = holder.getView(R.id.linear_click);

        // Any other status code leaves the text and colour untouched, so a recycled row keeps the
        // previous row's status display.
        if("1".equals(bean.getStatus())){
            itemStatus.setText("新增");
            itemStatus.setTextColor(Color.parseColor("#00D8D6"));
        }else if("2".equals(bean.getStatus())){
            itemStatus.setText("已派工");
            itemStatus.setTextColor(Color.parseColor("#FFAE20"));
        }else if("3".equals(bean.getStatus())){
            itemStatus.setText("已完工审查");
            itemStatus.setTextColor(Color.parseColor("#44D995"));
        }else if("4".equals(bean.getStatus())){
            itemStatus.setText("已结算");
            itemStatus.setTextColor(Color.parseColor("#AAAAAA"));
        }else if("5".equals(bean.getStatus())){
            itemStatus.setText("已生成索赔");
            itemStatus.setTextColor(Color.parseColor("#FFAE20"));
        }else if("6".equals(bean.getStatus())){
            itemStatus.setText("作废");
            itemStatus.setTextColor(Color.parseColor("#AAAAAA"));
        }
        // maintainType is used as a SharedPreferences key with "" as the default, so an unknown
        // type shows an empty label.
        item_type.setText(""+SharedPreferencesUtil.get(bean.getMaintainType(),""));
        itemTime.setText(""+bean.getLastModifiedDate());
        // Overwrites the name set above; concatenating with "" turns a null owner name into the
        // text "null".
        itemName.setText(""+bean.getOwnerName());
        // For example, a total cost of 120.5 is shown as "￥ 120.5".
        pirce.setText("￥ "+bean.getTotalCost());
        cardNo.setText(""+bean.getLicensePlateNo());
        linear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is sent under the "type" extra.
                mContext.startActivity(new Intent(mContext, RepairWorkActivity.class).putExtra("id", bean.getId()).putExtra("orderNo", bean.getOrderNo()).putExtra("type", bean.getStatus()));
            }
        });
    }
}
