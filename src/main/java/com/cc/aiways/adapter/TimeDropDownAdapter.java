/*
 * Feeds a drop-down list of time strings in which one row is shown as selected. setCheckItem
 * stores the position and redraws the list. getView reuses TypeDropDownAdapter.ViewHolder through
 * the view tag, and fillValue gives the selected row a highlight colour and a check icon on the
 * right.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;

import java.util.List;

public class TimeDropDownAdapter extends android.widget.BaseAdapter {

    private Context context;

    //数据源
    private List<String> list;
    /**
     * Defaults to 0, so the first entry starts highlighted.
     */
    private int checkItemPosition = 0;

    public TimeDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * A position outside the list matches no row, so every row is drawn unselected.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id equals its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //优化listview
        TypeDropDownAdapter.ViewHolder viewHolder = null;
        // Reused views already hold their holder in the tag, which avoids another inflate and
        // lookup.
        if (convertView != null) {
            viewHolder = (TypeDropDownAdapter.ViewHolder) convertView.getTag();
        } else {
            //布局转化
            convertView = LayoutInflater.from(context).inflate(R.layout.type_list_drop_down, null);
            viewHolder = new TypeDropDownAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        //控件赋值
        fillValue(position, viewHolder);
        return convertView;
    }

    private void fillValue(int position, TypeDropDownAdapter.ViewHolder viewHolder) {
        viewHolder.mText.setText(list.get(position));
        // A value of -1 skips styling entirely, so recycled rows keep their previous colour and
        // icon.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, context.getResources().getDrawable(
                                R.mipmap.drop_down_checked), null);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = (TextView) view.findViewById(R.id.text);
        }
    }
}
