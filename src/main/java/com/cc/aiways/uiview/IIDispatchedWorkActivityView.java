/*
 * Extends IBaseView with callbacks for a MaintainsListBean, one argument-less notice and one raw
 * string payload.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.MaintainsListBean;

public interface IIDispatchedWorkActivityView extends IBaseView {
    void showMaintains(MaintainsListBean maintainsListBean);

    void showApportionment();

    void showDispatchedWork(String str);
}
