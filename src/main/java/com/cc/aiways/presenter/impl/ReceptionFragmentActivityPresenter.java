/*
 * Submits a reception record to the repair API and tells the view when saving succeeded. The call
 * shows a progress dialog and sends the ReceptionBean through addSubscription. On success it calls
 * showReceptionSaveInfo with no arguments, and a failure shows the server message. The dialog is
 * closed in onCompleted.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ReceptionBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IReceptionFragmentActivityPresenter;
import com.cc.aiways.uiview.IReceptionFragmentActivityView;

public class ReceptionFragmentActivityPresenter extends BasePresenterPublic<IReceptionFragmentActivityView> implements IReceptionFragmentActivityPresenter {
    public ReceptionFragmentActivityPresenter(IReceptionFragmentActivityView view) {
        attachView(view);
    }

    @Override
    public void ReceptionSave(ReceptionBean start) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.getReceptionSave(start), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // The payload in data is never read, so success is signalled only by this callback
                // being invoked.
                Log.i("AiwaysLogInfo === > ", "接待单创建成功 ===== ");
                view.showReceptionSaveInfo();


            }
            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);

            }
            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }
}
