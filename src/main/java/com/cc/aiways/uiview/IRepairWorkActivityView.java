/*
 * The widest of these view contracts. Beyond IBaseView, it declares three separate hooks that
 * receive a MaintainsFindBean, callbacks for validation ResultData, a ClaimapplyUnused list and a
 * WarningBean, many raw string payloads, and several argument-less notifications. Every
 * implementer must define all of them, so adding a method here forces a change in each
 * implementing class.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.MaintainsFindBean;
import com.cc.aiways.model.ResultData;
import com.cc.aiways.model.WarningBean;

import java.util.ArrayList;

public interface IRepairWorkActivityView extends IBaseView {
    void showParentKey(String str);
    
    void showMaintains(MaintainsFindBean maintainsListBean);

    void showOrderInfo(MaintainsFindBean maintainsListBean);

    void showCreate(MaintainsFindBean maintainsListBean);

    void showChecked();

    void showDoneaudit();

    void payment();

    void showValidation(ResultData resultData);

    void showClaimapplyUnused(ArrayList<ClaimapplyUnused> list);

    void showApportionment();

    void showRepair();

    void showUpdate();

    void showSettlement();

    void showCKKey(String str);

    void showFWKey(String str);

    void showStartWork();

    void showWorkHours(String str);

    void showCusterCar(String str);

    void showMaintainsList(String str);

    void showWxlxAndJssx(String str);

    void showServiceWarning(String str);

    void showServiceUsers(String str);

    void showReservationActivityNo();

    void showWarning(WarningBean warningBean);

    void showDisabled();

}
