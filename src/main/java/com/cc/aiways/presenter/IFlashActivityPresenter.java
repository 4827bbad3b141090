/*
 * Declares the start-info and version-check calls for IFlashActivityView's presenter.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IFlashActivityView;

public interface IFlashActivityPresenter extends Presenter<IFlashActivityView> {

    void getAPPStartInfo();

    void checkVersion();

}
