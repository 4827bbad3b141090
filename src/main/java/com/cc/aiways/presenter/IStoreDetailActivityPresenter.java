/*
 * Declares a store-detail lookup plus getIntoMaintenance and ChangeStatus. The signatures of those
 * two match the ones in ITodayFragmentPresenter.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IStoreDetailActivityView;

public interface IStoreDetailActivityPresenter extends Presenter<IStoreDetailActivityView> {
    /**
     * 预约出库
     */
    void getIntoMaintenance(String orderNo, String VIN, String SpaceCode);

    /**
     * 1超时异常/当日预约/到店接待
     */
    void ChangeStatus(String orderNo, String status, String SpaceCode, String Remark);

    void StoreDetail(String vin, String state);
}
