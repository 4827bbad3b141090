/*
 * Declares a single parameter-key lookup for the presenter bound to IEnclosureActivityView.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IEnclosureActivityView;

public interface IEnclosureActivityPresenter extends Presenter<IEnclosureActivityView> {
    /***
     * 检测报告-项目检测
     * @param parentKey
     */
    void getParentKey(String parentKey, String IsSettlement);
}
