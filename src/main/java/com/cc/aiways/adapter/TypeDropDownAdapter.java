/*
 * Backs a single-choice drop-down list of strings. getView reuses row views through a ViewHolder
 * stored as the view's tag, then fillValue writes the text and styles the row. The row at
 * checkItemPosition gets the selected colour and a right-hand check drawable, and every other row
 * gets the unselected colour and no drawable. setCheckItem moves the mark and redraws the list.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.aiways.R;

import java.util.List;

public class TypeDropDownAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Index of the checked row, starting at the first row. With -1, fillValue sets only the text
     * and leaves the colour and drawable the reused view already had.
     */
    private int checkItemPosition = 0;

    public TypeDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * notifyDataSetChanged makes every visible row run fillValue again, so the old row loses its
     * mark and the new row gains it.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as a tag, set when it was first inflated
        // below, so findViewById runs once per row view and not on every bind.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position));
        // Both branches set the colour and the drawable because a recycled view may still carry
        // the check mark from another position.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.drop_down_checked);
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
