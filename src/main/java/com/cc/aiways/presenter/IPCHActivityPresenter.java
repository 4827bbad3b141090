/*
 * Declares a PCH search and a work-hours call that takes a ProjectListVM.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.uiview.IPCHActivityView;

public interface IPCHActivityPresenter extends Presenter<IPCHActivityView> {

    void seachPCH(String userCode, String key);

    void workHours(String userCode, ProjectListVM key);
}
