/*
 * Click callback with the view and five untyped values; DispatchedWorkAdapter and MaterialAdapter
 * send the view's tag in all five.
 */
package com.cc.aiways.adapter;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view,
                     Object o1, Object o2, Object o3, Object o4, Object o5);//Object 相当于一个参数列表,数组的意义
}
