/*
 * Material result list: each row shows name, number and price, and a click passes on the number,
 * name and price.
 */
package com.cc.aiways.adapter;

import android.app.Activity;

import com.cc.aiways.model.SelectMaterial;

import java.util.List;

/**
 * 查询材料清单的结果列表。点击一行回传 (mountingsNo, mountingsName, unitPrice, "", "")：
 * SelectMaterial 没有库存和类型字段，后两个位置为空串。
 */
public class QueryItemsAdapter extends ItemsAdapter<SelectMaterial> {

    public QueryItemsAdapter(Activity context, List<SelectMaterial> list) {
        super(list);
    }

    @Override
    void bind(ViewHolder holder, SelectMaterial material) {
        holder.name.setText(text(material.getMountingsName()));
        holder.count.setText(text(material.getMountingsNo()));
        // The price is concatenated directly rather than through text(), so its own toString
        // decides the digits shown.
        holder.free.setText("￥ " + material.getUnitPrice());
    }

    @Override
    Object[] slots(SelectMaterial material) {
        return new Object[]{material.getMountingsNo(), material.getMountingsName(), material.getUnitPrice(), "", ""};
    }
}
