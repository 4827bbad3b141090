/*
 * Extends IBaseView with callbacks receiving a StoreDetail and a MaintenanceBean, plus one
 * argument-less notification.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.StoreDetail;

public interface IStoreDetailActivityView extends IBaseView {
    void getStoreDetail(StoreDetail storeDetail);

    void ChangeStatusReq();

    void showIntoMaintenance(MaintenanceBean maintenanceBean);
}
