/*
 * Declares no methods beyond attachView and detachView, which it inherits from Presenter.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IInspectionActivityView;

public interface IInspectionActivityPresenter extends Presenter<IInspectionActivityView> {
    
}
