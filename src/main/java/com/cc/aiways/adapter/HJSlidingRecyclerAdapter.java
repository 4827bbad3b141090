/*
 * Binds inspection records (HJListBean.body) to rows of hj_recycleview_item whose root is a
 * SwipeMenuView, building on ListBaseAdapter. Each bind fills the creation date, owner name,
 * plate, phone and vehicle type. It sets a status label based on whether a contract number exists,
 * configures the swipe menu, and attaches click listeners to the content area and to the three
 * menu buttons.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.HJListBean;
import com.cc.aiways.view.SwipeMenuView;

/**
 * RecyclerView侧滑菜单的Adapter
 */
public class HJSlidingRecyclerAdapter extends ListBaseAdapter<HJListBean.body> {
    /**
     * Overwritten on every bind, so these buttons always belong to the most recently bound row
     * only.
     */
    private Button btnTop, btnDelete, btnDD;
    private SuperViewHolder mHolder;
    /**
     * Set through setOnDelListener; each onSwipeListener callback takes a row position.
     */
    private onSwipeListener mOnSwipeListener;
    /**
     * Type string given to the constructor and kept for the adapter's lifetime.
     */
    private String mType;

    public void setOnDelListener(onSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    /**
     * Position of the most recently bound row, updated in onBindItemHolder.
     */
    private int mPosition;

    public HJSlidingRecyclerAdapter(Context context, String type) {
        super(context);
        mType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hj_recycleview_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder exampleMainHolder, final int position) {
        // Later in this method itemView is cast to SwipeMenuView, so the layout root must be one
        // or binding throws ClassCastException. There, position % 2 == 0 passes true to
        // setLeftSwipe for even rows (row 4 true, row 3 false), while setSwipeEnable receives
        // false.
        View contentTv = exampleMainHolder.getView(R.id.swipe_content);
        TextView textView = (TextView) exampleMainHolder.getView(R.id.ownerName);
        TextView name = (TextView) exampleMainHolder.getView(R.id.name);
        TextView chepai = (TextView) exampleMainHolder.getView(R.id.chepai);
        TextView time = (TextView) exampleMainHolder.getView(R.id.time);
        TextView tel = (TextView) exampleMainHolder.getView(R.id.tel);
        TextView cartype = (TextView) exampleMainHolder.getView(R.id.cartype);

        btnDelete = (Button) exampleMainHolder.getView(R.id.btnDelete);
        btnTop = (Button) exampleMainHolder.getView(R.id.btnTop);
        btnDD = (Button) exampleMainHolder.getView(R.id.btnDD);
        mHolder = exampleMainHolder;
        mPosition = position;
        time.setText(mDataList.get(position).getCreatedDate());
        name.setText(mDataList.get(position).getOwnerName());
        chepai.setText(mDataList.get(position).getLicensePlateNo());
        tel.setText(mDataList.get(position).getOwnerTel());
        cartype.setText(mDataList.get(position).getVehType());
        // The "".equals check runs first and is false for null, so the null check still catches a
        // missing number. An empty or null contract number gives the first label and any other
        // value gives the second.
        if ("".equals(mDataList.get(position).getContractNo()) || mDataList.get(position).getContractNo() == null) {
            textView.setText("已环检");
        } else {
            textView.setText("已开单");
        }

        //设置Item侧滑菜单
        ((SwipeMenuView) exampleMainHolder.itemView).setIos(false).setLeftSwipe(position % 2 == 0 ? true : false)
                .setSwipeEnable(false);
        //内容点击监听
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        //DD按钮点击监听
        btnDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //置顶按钮点击监听
        btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //删除按钮点击监听
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Row-action callbacks keyed by adapter position, one per menu button: delete, top and DD.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onTop(int pos);

        void onDD(int pos);
    }

}
