/*
 * Presenter that only attaches an IInspectionActivityView on construction and defines no requests
 * of its own.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.presenter.IInspectionActivityPresenter;
import com.cc.aiways.uiview.IInspectionActivityView;

public class InspectionActivityPresenter extends BasePresenter<IInspectionActivityView> implements IInspectionActivityPresenter {

    public InspectionActivityPresenter(IInspectionActivityView view) {
        attachView(view);
    }

}
