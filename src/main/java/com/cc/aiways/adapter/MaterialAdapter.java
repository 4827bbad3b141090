/*
 * Lists a diagnosis's materials (DiagnoseDTO.materials) in RecyclerView rows of
 * material_child_item. Each row has a delete icon that removes the item from the list held by
 * reference, so the caller's list shrinks too. Each row also has a click area that opens
 * MaterialActivity with the item's details plus the project number and name read from static
 * fields on AppealFragment. Those fields must be set before a row is tapped. The adapter's own
 * onClick can forward a view's tag to an optional listener.
 */
package com.cc.aiways.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.MaterialActivity;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.DiagnoseDTO;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> implements View.OnClickListener {

    private List<DiagnoseDTO.materials> mList;
    private Activity mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public MaterialAdapter(Activity context, List<DiagnoseDTO.materials> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.material_child_item, parent, false);
        MaterialAdapter.ViewHolder viewHolder = new MaterialAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The views are filled by these getters, not by what their ids suggest: name gets the
        // project number, type the mountings number, price the mountings name and status the
        // liquidation name.
        holder.name.setText(mList.get(position).getProjectNo());
        holder.type.setText(mList.get(position).getMountingsNo());
        holder.price.setText(mList.get(position).getMountingsName());
        holder.status.setText(mList.get(position).getLiquidationName());
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then calls notifyDataSetChanged.
                // That call redraws and rebinds the remaining rows, so their listeners get their
                // new positions.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UnitPrice is appended to "", so the extra is always a String whatever type the
                // getter returns.
                mContext.startActivity(new Intent(mContext, MaterialActivity.class)
                        .putExtra("projectNo", AppealFragment.projectOrderNo)
                        .putExtra("projectName", AppealFragment.projectOrderName)
                        .putExtra("MountingsNo", mList.get(position).getMountingsNo())
                        .putExtra("MountingsName",mList.get(position).getMountingsName())
                        .putExtra("UnitPrice",mList.get(position).getUnitPrice()+"")
                        .putExtra("activityNo",mList.get(position).getActivityNo())
                        );
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // No-op until setOnItemClickListener is called; the view's tag fills all five object
        // slots.
        if (mOnItemClickListener != null) {//注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, v.getTag(), v.getTag(), v.getTag(), v.getTag(), v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, type, price, status;
        private ImageView del;
        private LinearLayout layout_click;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            type = (TextView) view.findViewById(R.id.type);
            price = (TextView) view.findViewById(R.id.price);
            status = (TextView) view.findViewById(R.id.status);
            // The image with id sanjiao_iv acts as the row's delete control.
            del = (ImageView) view.findViewById(R.id.sanjiao_iv);
            layout_click = (LinearLayout) view.findViewById(R.id.layout_click);
        }
    }
}
