/*
 * Click callback delivering the tapped view and its OrderNoBean.
 */
package com.cc.aiways.adapter;

import android.view.View;

import com.cc.aiways.model.OrderNoBean;

public interface OnYYOrderRecyclerViewItemClickListener {
    void onItemClick(View obj,OrderNoBean orderBean);
}
