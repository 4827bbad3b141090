/*
 * Fetches unused claim applications for the SPD screen through apiStores_repair. It shows a
 * progress dialog, passes the list to the view on success and the message on failure, and closes
 * the dialog in onCompleted. Its base is BasePresenterPublic rather than BasePresenter.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.ISPDActivityPresenter;
import com.cc.aiways.uiview.ISPDActivityView;

import java.util.ArrayList;

public class SPDActivityPresenter extends BasePresenterPublic<ISPDActivityView> implements ISPDActivityPresenter {

    public SPDActivityPresenter(ISPDActivityView view) {
        attachView(view);
    }

    @Override
    public void ClaimapplyUnused(String model_id, String small_id, String begin_year, String province) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.claimapplyUnused(model_id,small_id,begin_year,province), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The payload is cast to a raw ArrayList and passed on as is, not turned into
                // JSON. A payload that is not a list fails the cast.
                ArrayList list = (ArrayList) model.getData();
                view.showClaimapplyUnused(list);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }
}
