/*
 * Supplies the layouts and view types for today's reservation list on top of MultiTypeBaseAdapter.
 * Position 0 uses the header layout and every other position uses the item layout. The view type
 * is chosen from the item instead: a null ReservationBean is type 0 and any other bean is type 1.
 */
package com.cc.aiways.adapter;

import android.content.Context;

import com.cc.aiways.R;
import com.cc.aiways.model.ReservationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目：AiWAYS
 */

public class RecyclerTodayAdapter extends MultiTypeBaseAdapter<ReservationBean> {

    private Context mActivity;
    private List<ReservationBean> list = new ArrayList<>();
    public RecyclerTodayAdapter(Context context, List<ReservationBean> datas, boolean isOpenLoadAnimation) {
        super(context, datas, isOpenLoadAnimation);
        mActivity = context;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // The layout depends only on position; for example, position 0 gives the header layout and
        // position 3 gives the item layout.
        int layoutId = -1;

        if (position == 0) {
            layoutId = R.layout.todaylist_recycleview_header;
        } else {
            layoutId = R.layout.todaylist_recycleview_item;
        }

        return layoutId;
    }

    @Override
    protected int getViewType(int position, ReservationBean item) {
        // The type depends on the item, not the position, so it matches the layout only when the
        // null header entry sits at position 0.
        int viewType = -1;

        // 空数据项作为头部类型
        if (null == item) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    protected void convert(CommonViewHolder holder, ReservationBean node, int viewType) {



    }

}
