/*
 * Presenter behind a store-detail screen with three requests: load the detail of one record,
 * change its status, and perform the into-maintenance (entry) step. Each call shows the progress
 * dialog and hands the API observable and a callback subscriber to addSubscription. It closes the
 * dialog in onCompleted and passes results and failure messages to the attached view. The detail
 * load is wrapped in SubscriberCallBack with APICallback, while the other two use
 * SubscriberCallPublic with APICallbackPublic.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallback;
import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallBack;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.StoreDetail;
import com.cc.aiways.presenter.IStoreDetailActivityPresenter;
import com.cc.aiways.uiview.IStoreDetailActivityView;

/**
 * 门店详情展示
 */
public class StoreDetailActivityPresenter extends BasePresenter<IStoreDetailActivityView> implements IStoreDetailActivityPresenter {

    public StoreDetailActivityPresenter(IStoreDetailActivityView view) {
        attachView(view);
    }

    @Override
    public void StoreDetail(String id, String operator) {

        view.showProgressDialog();
        // Unlike the two requests below, the detail load uses the SubscriberCallBack and
        // APICallback pair, so its reply is handled by that wrapper rather than by
        // SubscriberCallPublic.
        addSubscription(apiStores.getStoreDetail(id, operator), new SubscriberCallBack<>(new APICallback<ResultUPS<StoreDetail>>() {
            @Override
            public void onSuccess(ResultUPS<StoreDetail> model) {

                view.getStoreDetail( model.getData() );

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

    @Override
    public void ChangeStatus(String id, String status, String operator, String vin) {

        view.showProgressDialog();
        addSubscription(apiStores.getStoreChangeStatus(id, status, operator, vin), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {

                // The reply's payload is ignored, and the view is only signalled that the status
                // change succeeded.
                view.ChangeStatusReq();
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

    @Override
    public void getIntoMaintenance(String uas, String orderId, String gps) {
        view.showProgressDialog();
        addSubscription(apiStores.getIntoMaintenance(uas, orderId, gps), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<MaintenanceBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintenanceBean> model) {
                // The MaintenanceBean payload from the entry step is passed straight to the view
                // without checks.
                view.showIntoMaintenance( model.getData() );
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
