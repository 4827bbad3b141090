/*
 * Declares workHours, which takes a ProjectListVM, and fwhdlx, keyed by parentKey and
 * IsSettlement.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.uiview.IServiceWarningActivityView;

public interface IServiceWarningActivityPresenter extends Presenter<IServiceWarningActivityView> {
    void workHours(String userCode, ProjectListVM key);

    void fwhdlx(String parentKey, String IsSettlement);
}
