/*
 * Adds a SettlementSave result callback and one argument-less notification to IBaseView.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.SettlementSave;

public interface ISettlementActivityView extends IBaseView {
    void showSettlementOrganize(SettlementSave settlementSave);

    void showSave();
}
