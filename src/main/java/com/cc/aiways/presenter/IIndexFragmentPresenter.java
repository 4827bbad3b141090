/*
 * Declares one call that sends a trouble-reason record, with each field passed as its own
 * argument.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IIndexFragmentView;

public interface IIndexFragmentPresenter extends Presenter<IIndexFragmentView> {


    /**
     * Integer parameters, unlike int ones, can carry null.
     */
    void getTroubleReasonCreate(String VIN, String WorkbillNo, Integer WorkbillType, Integer Pointer, String RepairId, String RepairUserId, String TroubleReason, String MaterialCode, String MaterialName, String MalfunctionPhenomenon, Integer Number, String ConstructionSite, Integer ProcessingWay);
}
