/*
 * Project result list on ItemsAdapter, showing name, number, and hours with cost in each row.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.view.View;

import com.cc.aiways.model.SelectProject;

import java.util.List;

/**
 * 查询项目清单的结果列表。点击一行回传 (projectNo, projectName, workHours, workHoursCost, id)，
 * 调用方对每个值 toString()。
 */
public class QueryProItemsAdapter extends ItemsAdapter<SelectProject> {

    public QueryProItemsAdapter(Activity context, List<SelectProject> list) {
        super(list);
    }

    @Override
    void bind(ItemsAdapter.ViewHolder holder, SelectProject project) {
        holder.name.setText(text(project.getProjectName()));
        holder.count.setText(text(project.getProjectNo()));
        // Example: hours whose toString is "1.5" and cost "60" show as "工时 1.5   ￥ 60"; a null
        // value leaves its part blank.
        holder.free.setText("工时 " + text(project.getWorkHours()) + "   ￥ " + text(project.getWorkHoursCost()));
    }

    @Override
    Object[] slots(SelectProject project) {
        return new Object[]{project.getProjectNo(), project.getProjectName(), project.getWorkHours(),
                project.getWorkHoursCost(), project.getId()};
    }

    /**
     * PCHAdapter 也用它承载 pch_item 的行：name 与 layout_click 两个布局都有；
     * count、free 只在 query_items_item 中，在 pch_item 的行里为 null。
     */
    public static class ViewHolder extends ItemsAdapter.ViewHolder {

        /**
         * Only forwards to ItemsAdapter.ViewHolder, whose outer class is package-private; this
         * subclass makes the same field lookups reachable from other packages.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
