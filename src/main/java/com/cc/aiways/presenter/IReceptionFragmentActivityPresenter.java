/*
 * Declares one save call that takes a whole ReceptionBean.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.ReceptionBean;
import com.cc.aiways.uiview.IReceptionFragmentActivityView;

public interface IReceptionFragmentActivityPresenter extends Presenter<IReceptionFragmentActivityView> {
  void ReceptionSave(ReceptionBean reception);

}
