/*
 * Backs an ExpandableListView of project packages on the application form. It always reports one
 * group with one child, so only the first AppealProjectListBean and the first entry of its child
 * list are shown, whatever the list holds. The group row is inflated from project_group_item. Each
 * child row is inflated fresh from project__child_item and filled with the project name,
 * liquidation type, maintain type and activity number. setData puts new beans at the front of the
 * list and refreshes.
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
import com.cc.aiways.model.AppealProjectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 项目：AiWAYS
 *
 * 申请单界面，套餐列表
 *
 */
public class ProjectsListAdapter extends BaseExpandableListAdapter {

    private Activity mActivity;
    /**
     * Kept by reference; setData adds to this same list, so the caller's list grows too.
     */
    private ArrayList<AppealProjectListBean> mList;

    public ProjectsListAdapter(Activity context, ArrayList<AppealProjectListBean> list) {
        mActivity = context;
        mList = list;
    }

    public void setData(List<AppealProjectListBean> list) {
        // Because addAll inserts at index 0 and only group 0 is shown, the first bean of the
        // newest batch is the one displayed. For example, [A] plus setData([B, C]) gives [B, C,
        // A], and B is shown.
        mList.addAll(0,list);
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // Fixed at one whatever the list size. getChild and getChildView then call mList.get(0),
        // which throws on an empty list.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // On a null list this returns the boxed Integer 0 rather than a bean, so callers cannot
        // cast the result to AppealProjectListBean without checking.
        return mList == null ? 0 :  mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChildBean().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The IDs are simply the positions, which hold steady only while the one group and one
        // child are fixed.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the root's layout_* attributes from the XML are
            // not applied. A recycled convertView is reused as-is.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.project_group_item, null);
        }
        TextView groupHeadPrice = (TextView) convertView.findViewById(R.id.today_price);
        ImageView jiantou_iv = (ImageView) convertView.findViewById(R.id.jiantou);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are never recycled: every call inflates a new view and builds a new holder,
        // ignoring convertView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.project__child_item, null);
        ChildViewHolder holder = new ChildViewHolder();
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.type = (TextView) view.findViewById(R.id.type);
        holder.price = (TextView) view.findViewById(R.id.price);
        holder.status = (TextView) view.findViewById(R.id.status);
        holder.name.setText(mList.get(groupPosition).getChildBean().get(childPosition).getProjectName());
        holder.type.setText(mList.get(groupPosition).getChildBean().get(childPosition).getLiquidationType());
        holder.price.setText(mList.get(groupPosition).getChildBean().get(childPosition).getMaintainType());
        holder.status.setText(mList.get(groupPosition).getChildBean().get(childPosition).getActivityNo());

        return view;
    }

    class ChildViewHolder {
        private TextView name,type,price,status;
    }
}
