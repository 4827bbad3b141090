/*
 * Binds work-order records to rows of the item_work layout through ListBaseAdapter, reading each
 * record from mDataList. For each row it builds a status label from the status and confirm codes
 * and colours it. It then fills the other text fields and makes the row open RepairWorkActivity
 * for that order on tap.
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

/**
 *
 * Description:   明细适配器
 */
public class DataAdapter extends ListBaseAdapter<ContractAllBean.body> {

    public DataAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_work;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final ContractAllBean.body data = mDataList.get(position);
        TextView item_name = holder.getView(R.id.item_name);
        item_name.setText(data.getOwnerName());
         TextView item_status = holder.getView(R.id.item_status);
        TextView item_time = holder.getView(R.id.item_time);
        TextView item_pirce = holder.getView(R.id.item_pirce);
        TextView item_cardNo = holder.getView(R.id.item_cardNo);
        TextView item_type = holder.getView(R.id.item_type);
        LinearLayout linear_click = holder.getView(R.id.linear_click);  //item 点击事件

        // Confirm code 1 adds /已确认 and 0 adds /未确认; any other value, including null, adds nothing.
        String confirm = "";
        if ("1".equals(data.getConfirm())) {
            confirm = "/已确认";
        } else if ("0".equals(data.getConfirm())) {   //0-未确认
            confirm = "/未确认";
        }
        // Status codes 0 to 9 each pick a label and colour, joined with the confirm suffix: status
        // 2 with confirm 1 gives 已派工/已确认 in #FFAE20. Codes outside 0 to 9 set neither text nor
        // colour, leaving what the view already showed.
        if ("1".equals(data.getStatus())) {
            item_status.setText("新增" + confirm);
            item_status.setTextColor(Color.parseColor("#00D8D6"));
        } else if ("2".equals(data.getStatus())) {
            item_status.setText("已派工" + confirm);
            item_status.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("3".equals(data.getStatus())) {
            item_status.setText("完工审查" + confirm);
            item_status.setTextColor(Color.parseColor("#44D995"));
        } else if ("4".equals(data.getStatus())) {
            item_status.setText("已结算" + confirm);
            item_status.setTextColor(Color.parseColor("#AAAAAA"));
        } else if ("5".equals(data.getStatus())) {
            item_status.setText("已生成索赔" + confirm);
            item_status.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("6".equals(data.getStatus())) {
            item_status.setText("作废" + confirm);
            item_status.setTextColor(Color.parseColor("#AAAAAA"));
        } else if ("7".equals(data.getStatus())) {
            item_status.setText("已质检" + confirm);
            item_status.setTextColor(Color.parseColor("#44D995"));
        } else if ("8".equals(data.getStatus())) {
            item_status.setText("已支付" + confirm);
            item_status.setTextColor(Color.parseColor("#FFAE20"));
        } else if ("9".equals(data.getStatus())) {
            item_status.setText("维修中" + confirm);
            item_status.setTextColor(Color.parseColor("#DD5555"));
        } else if ("0".equals(data.getStatus())) {
            item_status.setText("草稿" + confirm);
            item_status.setTextColor(Color.parseColor("#00D8D6"));
        }

        // The maintain type code is the key passed to SharedPreferencesUtil.get, with an empty
        // string as the default.
        item_type.setText("" + SharedPreferencesUtil.get(data.getMaintainType(), ""));
        item_time.setText("" + data.getLastModifiedDate());
        item_name.setText("" + data.getOwnerName());
        // Prefixed with the yuan sign and a space, so a total of 350 shows as ￥ 350.
        item_pirce.setText("￥ " + data.getTotalCost());
        item_cardNo.setText("" + data.getLicensePlateNo());

        // data is final, so each row's listener opens the order it was bound with, passing its id,
        // order number and status code as the extras id, orderNo and type.
        linear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the id of the order being opened before starting the detail screen.
                Log.i("AiwaysLogInfo === > ", "工单详情 == > " + data.getId());
                mContext.startActivity(new Intent(mContext, RepairWorkActivity.class).putExtra("id", data.getId()).putExtra("orderNo", data.getOrderNo()).putExtra("type", data.getStatus()));
            }
        });
    }


}
