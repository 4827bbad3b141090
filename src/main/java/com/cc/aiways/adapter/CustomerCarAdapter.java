/*
 * Binds a list of CustomerCar records to RecyclerView rows built from the car_item layout.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its widgets once.
 * onBindViewHolder then copies one record's fields into those widgets and attaches a click handler
 * to the row's click_layout. The adapter's shared state is the list it is given and the item click
 * listener. The click handler reads the listener only when a click happens, so
 * setOnItemClickListener may be called before or after rows are bound.
 */
package com.cc.aiways.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.model.CustomerCar;

import java.util.List;

public class CustomerCarAdapter extends RecyclerView.Adapter<CustomerCarAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Holds the caller's list itself, not a copy; it may be null, which getItemCount reports as
     * zero rows.
     */
    private List<CustomerCar> mList;
    private OnCarRecyclerViewItemClickListener mOnItemClickListener;
    private Context mContext;

    public CustomerCarAdapter(Context context, List<CustomerCar> string) {
        this.mList = string;
        mContext = context;
    }

    //创建新View（被LayoutManager锁调用）
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it there; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.car_item, viewGroup, false);
        return new ViewHolder(view);
    }

    //数据的绑定(给每一个item的View放入数据)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.mileage.setText(mList.get(position).getMileage());
        viewHolder.name.setText(mList.get(position).getName());
        viewHolder.mobile.setText(mList.get(position).getMobile());
        viewHolder.licensePlateNo.setText(mList.get(position).getLicensePlateNo());
        viewHolder.vehicleType.setText(mList.get(position).getVehicleType());
        // Maps the service-pack code to a label. Codes other than N, Y, Z and X, including null,
        // clear the label.
        if ("N".equals(mList.get(position).getBuyServicePack())) {
            viewHolder.vehicleId.setText("无服务包");
        } else if("Y".equals(mList.get(position).getBuyServicePack())){
            viewHolder.vehicleId.setText("优享服务包");
        } else if("Z".equals(mList.get(position).getBuyServicePack())){
            viewHolder.vehicleId.setText("专享服务包");
        } else if("X".equals(mList.get(position).getBuyServicePack())) {
            viewHolder.vehicleId.setText("尊享服务包");
        } else {
            viewHolder.vehicleId.setText("");
        }
        viewHolder.vinCode.setText(mList.get(position).getVinCode());
        // A new listener replaces the old one on every bind, so a recycled row reports the record
        // at the position it was last bound to; with no item listener set, the click is ignored.
        viewHolder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view, mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0; //判断集合是否为null ，不是null则返回集合的大小
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView customerId,mileage,name,mobile,licensePlateNo,vehicleType,email,vehicleId,vinCode;
        private LinearLayout click_layout;

        /**
         * Finds each widget once per row so binding does not repeat findViewById; lc is the id
         * used for the mileage field.
         */
        public ViewHolder(View view){                        //获取控件
            super(view);
            customerId = (TextView) view.findViewById(R.id.customerId);
            mileage = (TextView) view.findViewById(R.id.lc);
            name = (TextView) view.findViewById(R.id.name);
            mobile = (TextView) view.findViewById(R.id.mobile);
            licensePlateNo = (TextView) view.findViewById(R.id.licensePlateNo);
            vehicleType = (TextView) view.findViewById(R.id.vehicleType);
            email = (TextView) view.findViewById(R.id.email);
            vehicleId = (TextView) view.findViewById(R.id.vehicleId);
            vinCode = (TextView) view.findViewById(R.id.vinCode);
            click_layout = (LinearLayout) view.findViewById(R.id.click_layout);
        }
    }

    /**
     * Stores the callback used by row clicks; passing null turns row clicks off.
     */
    public void setOnItemClickListener(OnCarRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (CustomerCar) view.getTag());
        }
    }
}
