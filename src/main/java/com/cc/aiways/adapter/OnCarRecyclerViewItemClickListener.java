/*
 * Click callback delivering the tapped view and its CustomerCar.
 */
package com.cc.aiways.adapter;

import android.view.View;

import com.cc.aiways.model.CustomerCar;

public interface OnCarRecyclerViewItemClickListener {
    void onItemClick(View obj, CustomerCar orderBean);
}
