/*
 * Inherits everything from QueryItemsAdapter, so its rows, texts and click values match the
 * material list.
 */
package com.cc.aiways.adapter;

import android.app.Activity;

import com.cc.aiways.model.SelectMaterial;

import java.util.List;

/**
 * 主因件编号查询的结果列表：与查询材料清单同样的行和回传值
 * (mountingsNo, mountingsName, unitPrice, "", "")
 */
public class ZYJItemsAdapter extends QueryItemsAdapter {

    public ZYJItemsAdapter(Activity context, List<SelectMaterial> list) {
        super(context, list);
    }
}
