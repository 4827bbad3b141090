/*
 * Click callback delivering the tapped view and its OrderVinBean.
 */
package com.cc.aiways.adapter;

import android.view.View;

import com.cc.aiways.model.OrderVinBean;

public interface OnVinRecyclerViewItemClickListener {
    void onItemClick(View view, OrderVinBean orderBean);
}
