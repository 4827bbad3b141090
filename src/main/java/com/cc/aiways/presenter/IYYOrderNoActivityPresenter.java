/*
 * Declares one lookup that takes a user code and an auditor code.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IYYOrderNoActivityView;

public interface IYYOrderNoActivityPresenter extends Presenter<IYYOrderNoActivityView> {

    void getYYOrder(String userCode, String auditorCode);
}
