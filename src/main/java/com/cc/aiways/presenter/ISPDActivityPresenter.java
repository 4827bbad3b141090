/*
 * Declares one query that takes a short name, a space code and a date range.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.ISPDActivityView;

public interface ISPDActivityPresenter extends Presenter<ISPDActivityView> {

    void ClaimapplyUnused(String shortName, String spaceCode, String startDate, String endDate);

}
