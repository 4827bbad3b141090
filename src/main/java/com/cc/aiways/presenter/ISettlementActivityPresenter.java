/*
 * Declares a paged organize query and a save that takes a SettlementSave.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.SettlementSave;
import com.cc.aiways.uiview.ISettlementActivityView;

public interface ISettlementActivityPresenter extends Presenter<ISettlementActivityView> {

    /**
     * skip is a String here, while limit is an int.
     */
    void getSettlementOrganize(int limit, String skip);

    void SettlementSave(SettlementSave settlement);

}
