/*
 * Declares a paged store-info query plus getIntoMaintenance and ChangeStatus. Those two share
 * their signatures with IStoreDetailActivityPresenter.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.ITodayFragmentView;

public interface ITodayFragmentPresenter extends Presenter<ITodayFragmentView> {

    void getStoreInfo(int skip, int page, String state, String wsAgent, String begin, String end);

    /**
     * 预约出库
     */
    void getIntoMaintenance(String orderNo, String VIN, String SpaceCode);

    /**
     * 1超时异常/当日预约/到店接待
     */
    void ChangeStatus(String orderNo, String status, String SpaceCode, String Remark);
}
