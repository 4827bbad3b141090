/*
 * Binds work-order rows into the item_work layout, showing the owner name and the raw status
 * string. Swiping is disabled on every row. The constructor type and the listener set through
 * setOnDelListener are stored as fields.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.view.SwipeMenuView;

/**
 * 可滑动的工单RecycleView列表
 */
public class SlidingWorkRecyclerAdapter extends ListBaseAdapter<ContractAllBean.body> {
    private onSwipeListener mOnSwipeListener;
    private String mType;
    public SlidingWorkRecyclerAdapter(Context context,String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work;
    }

    /**
     * Swipe direction alternates by position, with even positions set to left, but
     * setSwipeEnable(false) means no row can be swiped.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemStatus = holder.getView(R.id.item_status);
        itemName.setText(getDataList().get(position).getOwnerName());
        itemStatus.setText(getDataList().get(position).getStatus());
        //设置是否是IOS Menu
        ((SwipeMenuView) holder.itemView).setIos(false)
                .setLeftSwipe(position % 2 == 0)
                .setSwipeEnable(false);

    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener){
        this.mOnSwipeListener = mOnDelListener;
    }
    public interface onSwipeListener{
        void onDel(int position);
        void onTop(int position);
    }

}
