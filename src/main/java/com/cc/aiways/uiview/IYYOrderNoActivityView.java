/*
 * Adds one callback to IBaseView that receives an OrderNoBean list.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.OrderNoBean;

import java.util.ArrayList;

public interface IYYOrderNoActivityView extends IBaseView {
    void showOrderList(ArrayList<OrderNoBean> arrayList);
}
