/*
 * Declares one lookup by order number and VIN.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IOrderVinActivityView;

public interface IOrderVinActivityPresenter extends Presenter<IOrderVinActivityView> {

    void getOrderVin(String OrderNo,String VIN);
}
