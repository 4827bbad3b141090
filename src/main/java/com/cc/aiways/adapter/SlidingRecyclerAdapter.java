/*
 * Binds reservation rows into swipeable items, showing owner, plate, car type and reservation
 * date. Which menu buttons appear depends on TodayFragment's static clickType and on each row's
 * status code. Whether swiping is allowed depends on TodayFragment's static LayoutType and the
 * type given to the constructor. Tapping the row opens StoreDetailActivity, and the track button
 * opens YuYueOrderActivity. The other buttons check the row's status first, then either call the
 * single onSwipeListener set through setOnDelListener or show a toast.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.activity.StoreDetailActivity;
import com.cc.aiways.activity.YuYueOrderActivity;
import com.cc.aiways.fragment.TodayFragment;
import com.cc.aiways.model.StoreInfo;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.SwipeMenuView;

/**
 * 可滑动的到店列表/今日（列表）界面的RecycleView列表
 */
public class SlidingRecyclerAdapter extends ListBaseAdapter<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> {
    /**
     * Only one listener is held; each click handler checks it for null, so the buttons do nothing
     * until setOnDelListener has been called.
     */
    private onSwipeListener mOnSwipeListener;
    private String mType;
    /**
     * The button fields are overwritten on every bind, so between binds they point at the views of
     * the most recently bound row.
     */
    private Button btnDD;
    private Button btnJcKd;
    private Button btnTrack;
    private Button btnSure;
    private Button btnDelete;
    private SuperViewHolder mHolder;
    private int mPosition;

    public SlidingRecyclerAdapter(Context context, String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.todaylist_recycleview_item;
    }

    /**
     * Looks up the row's views, fills the text, decides swiping and button visibility, then
     * attaches click handlers. Each handler captures this bind's position and reads getDataList()
     * only when it is clicked.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        View contentView = holder.getView(R.id.swipe_content);
        TextView ownerName = holder.getView(R.id.ownerName);
        TextView licensePlateNo = holder.getView(R.id.licensePlateNo);
        TextView carType = holder.getView(R.id.carType);
        TextView status = holder.getView(R.id.status);
        btnJcKd = holder.getView(R.id.btnJcKd);
        btnDD = holder.getView(R.id.btnDD);
        btnTrack = holder.getView(R.id.btnTrack);
        btnSure = holder.getView(R.id.btnSure);
        btnDelete = holder.getView(R.id.btnDelete);
        mHolder = holder;
        mPosition = position;
        ownerName.setText(getDataList().get(position).getOwnerName());
        licensePlateNo.setText(getDataList().get(position).getLicensePlateNo());
        carType.setText(getDataList().get(position).getCarType());
        status.setText(getDataList().get(position).getReservationDate());
        // For any type other than "today", swiping is first turned off here. The LayoutType check
        // below runs afterwards and turns swiping back on when LayoutType is not "0", so
        // LayoutType decides the final state.
        if (!"today".equals(mType)) {
            ((SwipeMenuView) holder.itemView).setIos(false)
                    .setLeftSwipe(position % 2 == 0)
                    .setSwipeEnable(false);
        }

        Log.i("AiwaysLogInfo === > ", "禁止滑动 ==== 》 " + TodayFragment.LayoutType);
        // LayoutType "0" disables swiping; even positions are set to swipe left and odd positions
        // to swipe right.
        if ("0".equals(TodayFragment.LayoutType)) {
            //设置是否是IOS Menu
            ((SwipeMenuView) holder.itemView).setIos(false)
                    .setLeftSwipe(position % 2 == 0)
                    .setSwipeEnable(false);
        } else {
            ((SwipeMenuView) holder.itemView).setSwipeEnable(true);
        }


        //选择显示按钮效果
        if ("1".equals(TodayFragment.clickType)) {
            // With clickType "1" the first button becomes the "开单" action and is the only menu
            // button shown.
            btnJcKd = holder.getView(R.id.btnJcKd);
            btnJcKd.setText("开单");
            btnJcKd.setVisibility(View.VISIBLE);
            btnDD.setVisibility(View.GONE);
            btnTrack.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else {
            // Otherwise the first button is "接车", and all five buttons start visible. The status
            // checks below then hide some of them. A status other than 1, 2 or 6 keeps all five
            // visible.
            btnJcKd = holder.getView(R.id.btnJcKd);
            btnJcKd.setText("接车");
            btnJcKd.setVisibility(View.VISIBLE);
            btnDD.setVisibility(View.VISIBLE);
            btnTrack.setVisibility(View.VISIBLE);
            btnSure.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            // Status "1" hides the 接车 and DD buttons and keeps track, sure and delete.
            if ("1".equals(getDataList().get(position).getStatus())) {
                /*新增预约*/
                btnJcKd.setVisibility(View.GONE);
                btnDD.setVisibility(View.GONE);
                btnTrack.setVisibility(View.VISIBLE);
                btnSure.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
            } else if ("2".equals(getDataList().get(position).getStatus())) {
                // 如果到店时间不为空  不显示定点按钮
                if (getDataList().get(position).getArriveDate() != null) {
                    // Status "2" with an arrival date shows only 接车 and delete. Without an arrival
                    // date it shows 接车, DD, track and delete.
                    btnJcKd.setVisibility(View.VISIBLE);
                    btnDD.setVisibility(View.GONE);
                    btnTrack.setVisibility(View.GONE);
                    btnSure.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnJcKd.setVisibility(View.VISIBLE);
                    btnDD.setVisibility(View.VISIBLE);
                    btnTrack.setVisibility(View.VISIBLE);
                    btnSure.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                }

            } else if ("6".equals(getDataList().get(position).getStatus())) {
                /*已到店*/
                btnJcKd.setVisibility(View.VISIBLE);
                // Status "6" shows only 接车 and delete.
                btnDD.setVisibility(View.GONE);
                btnTrack.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
            }
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are built by concatenating with "", so a null id, order type or order
                // number is sent as the text "null".
                String id = getDataList().get(position).getId() + "";
                String orderType = getDataList().get(position).getOrderType() + "";
                String orderNo = getDataList().get(position).getOrderNo() + "";
                mContext.startActivity(new Intent(mContext, StoreDetailActivity.class)
                        .putExtra("tenantId", AiwaysApplication.getInstance().TENANID)
                        .putExtra("id", id)
                        .putExtra("orderType", orderType)

                        .putExtra("orderNo", orderNo));


            }
        });
        btnDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DD is passed to the listener only for status "2"; status "6" and every other
                // status get a toast instead.
                if ("2".equals(getDataList().get(position).getStatus())) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onDD(position);
                    }
                } else if ("6".equals(getDataList().get(position).getStatus())) {
                    ToastUtil.showToast("该预约单已到达");
                } else {
                    ToastUtil.showToast("该预约单还未确认，请到PC端确认");
                }
            }
        });
        btnJcKd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call onTop, but with different allowed statuses. With clickType
                // "1" the status must be "3" or "6"; otherwise it must be "2" or "6".
                if ("1".equals(TodayFragment.clickType)) {
                    if ("3".equals(getDataList().get(position).getStatus()) || "6".equals(getDataList().get(position).getStatus())) {
                        if (mOnSwipeListener != null) {
                            mOnSwipeListener.onTop(position);
                        }
                    } else {
                        ToastUtil.showToast("该预约单无法开单");
                    }
                } else {
                    if ("2".equals(getDataList().get(position).getStatus()) || "6".equals(getDataList().get(position).getStatus())) {
                        if (mOnSwipeListener != null) {
                            mOnSwipeListener.onTop(position);
                        }
                    } else {
                        ToastUtil.showToast("该预约单还未确认，请到PC端确认");
                    }
                }
            }
        });
        btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's raw status string is passed under the "isDD" extra.
                mContext.startActivity(new Intent(mContext, YuYueOrderActivity.class)
                        .putExtra("details", "track")
                        .putExtra("orderNo", getDataList().get(position).getOrderNo())
                        .putExtra("orderType", getDataList().get(position).getOrderType())
                        .putExtra("isDD", getDataList().get(position).getStatus()));
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sure is passed to the listener with no status check.
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSure(position);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is refused with a toast for status "6"; every other status is passed to
                // onDel.
                if ("6".equals(getDataList().get(position).getStatus())) {
                    ToastUtil.showToast("该预约单已到达，无法取消");
                } else {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onDel(position);
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null makes the buttons inert again.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface onSwipeListener {
        void onDel(int position);

        void onTop(int position);

        void onSure(int position);

        void onDD(int position);
    }

}
