/*
 * Feeds an ExpandableListView with AppealMaterialsListBean groups, each showing its total price,
 * and their child beans, each showing four text fields. Group views reuse convertView, while child
 * views are inflated afresh on every call. Group ids are group positions and child ids are child
 * positions, and both are declared stable.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.AppealMaterialsListBean;

import java.util.ArrayList;

public class MaterialsListAdapter extends BaseExpandableListAdapter {
    private Activity mActivity;
    private ArrayList<AppealMaterialsListBean> mList;

    public MaterialsListAdapter(Activity activity, ArrayList<AppealMaterialsListBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups. getChildrenCount and getChild assume that both the list
        // and each group's child list are non-null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getChildBean().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // On a null list this returns the boxed Integer 0 rather than null.
        return mList == null ? 0 : mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChildBean().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, so with hasStableIds true an id follows the position;
        // reordering the list changes which bean an id refers to.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when no recycled group view is supplied. Inflating with a null parent
        // means the layout root's own layout params are not applied.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.materials_group_item, null);
        }
        TextView time = (TextView) view.findViewById(R.id.today_price);
        time.setText(mList.get(groupPosition).getTotalPrice());
        ImageView iv_jiantou = (ImageView) view.findViewById(R.id.jiantou);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflates a new child view on every call and ignores convertView. The ChildViewHolder is
        // only a local grouping of the four lookups and is not attached to the view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.project__child_item, null);
        ChildViewHolder holder = new ChildViewHolder();
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.type = (TextView) view.findViewById(R.id.type);
        holder.price = (TextView) view.findViewById(R.id.price);
        holder.status = (TextView) view.findViewById(R.id.status);

        holder.name.setText(mList.get(groupPosition).getChildBean().get(childPosition).getMountingsName());//物料名称
        holder.type.setText(mList.get(groupPosition).getChildBean().get(childPosition).getLiquidationType());//责任分配
        holder.price.setText(mList.get(groupPosition).getChildBean().get(childPosition).getAppointmentCount());//预约次数
        holder.status.setText(mList.get(groupPosition).getChildBean().get(childPosition).getActivityNo());//活动编号
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    /**
     * Plain holder for the four child TextViews, created once per getChildView call.
     */
    class ChildViewHolder {
        private TextView name, type, price, status;
    }
}
