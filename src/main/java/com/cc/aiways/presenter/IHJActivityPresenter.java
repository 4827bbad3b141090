/*
 * Declares one paged query that takes limit, skip and a date range.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IHJActivityView;

public interface IHJActivityPresenter extends Presenter<IHJActivityView> {

    void receptionPage(int limit,int skip,String exportBeginDate,String exportEndDate);

}
