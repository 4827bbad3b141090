/*
 * Presenter for a start screen that attaches an IFlashActivityView on construction behind the
 * checkVersion and getAPPStartInfo entry points.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.presenter.IFlashActivityPresenter;
import com.cc.aiways.uiview.IFlashActivityView;

public class FlashActivityPresenter extends BasePresenter<IFlashActivityView> implements IFlashActivityPresenter {

    public FlashActivityPresenter(IFlashActivityView view) {
        attachView(view);
    }

    @Override
    public void checkVersion() {
    }

    @Override
    public void getAPPStartInfo() {
    }
}
