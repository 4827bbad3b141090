/*
 * Extends IBaseView with callbacks receiving a StoreInfo and a MaintenanceBean, plus two
 * argument-less notifications.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.StoreInfo;

public interface ITodayFragmentView extends IBaseView {
    void showStoreInfo(StoreInfo storeInfo);

    void ChangeStatusReq();

    void showArrive();

    void showIntoMaintenance(MaintenanceBean maintenanceBean);
}
