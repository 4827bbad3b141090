/*
 * Pre-application list: each row shows name, code and main part code, and a click passes on the
 * code, name and main part code.
 */
package com.cc.aiways.adapter;

import android.app.Activity;

import com.cc.aiways.model.SPDBean;

import java.util.List;

/**
 * 索赔预申请单列表。点击一行回传 (appCode, appName, mainPartCode, "", "")；SPDBean 只有这三项。
 */
public class SPDItemsAdapter extends ItemsAdapter<SPDBean> {

    public SPDItemsAdapter(Activity context, List<SPDBean> list) {
        super(list);
    }

    @Override
    void bind(ViewHolder holder, SPDBean bean) {
        holder.name.setText(text(bean.getAppName()));
        holder.count.setText(text(bean.getAppCode()));
        // A null part code leaves only the "主因件 " prefix.
        holder.free.setText("主因件 " + text(bean.getMainPartCode()));
    }

    @Override
    Object[] slots(SPDBean bean) {
        return new Object[]{bean.getAppCode(), bean.getAppName(), bean.getMainPartCode(), "", ""};
    }
}
