/*
 * Declares material, project and meal searches plus ClaimapplyUnused. getSetMeal and getSetMealOne
 * share the signature (userCode, code), so only the method name chosen tells them apart.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IQueryItemsView;

public interface IQueryItemsPresenter extends Presenter<IQueryItemsView> {

    void ClaimapplyUnused(String OrderNo, String IntoMaintenanceStatus, String VIN, String ActualLeaveTime);

    void getSelectMaterial(String userCode, String vin, String searchKey);
    void getSelectProject(String userCode, String vin, String searchKey);


    void getSetMeal(String userCode, String code);
    void getSetMealOne(String userCode, String code);

}
