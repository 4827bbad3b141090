/*
 * Extends IBaseView with ten callbacks. Six hand over raw string payloads for the implementer to
 * interpret, two take no arguments, and the other two carry a MaintainsListBean or a Validation.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.Validation;

public interface IQueryItemsChooseActivityView extends IBaseView {
    void showJiGong();

    void showBanZu(String str);

    void showGongZhong();

    void showWorkHours(String str);

    void showMaintains(MaintainsListBean maintainsListBean);

    void StockInfo(String str);

    void getWXLX(String str);

    void getJSSX(String str);

    void showValidation(Validation validation);

    void MaintainType(String str);
}
