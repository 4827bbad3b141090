/*
 * Backs the service warning screen with two lookups: a dictionary query on apiStores_public and a
 * work-hours query on apiStores_repair. Each one shows a progress dialog, writes the list reply
 * back out as JSON text for the view, shows the message on failure and closes the dialog in
 * onCompleted. The view given to the constructor is the state both callbacks share.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IServiceWarningActivityPresenter;
import com.cc.aiways.uiview.IServiceWarningActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ServiceWarningActivityPresenter extends BasePresenter<IServiceWarningActivityView> implements IServiceWarningActivityPresenter {

    public ServiceWarningActivityPresenter(IServiceWarningActivityView view) {
        attachView(view);
    }

    @Override
    public void fwhdlx(String parentKey, String groupKey) {
        view.showProgressDialog();
        // The dictionary reply is typed Object, so it is cast to a list and written as JSON. A
        // null payload becomes the text null.
        addSubscription(apiStores_public.parentKey(parentKey, groupKey), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                view.showFwhdlx(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));    }

    @Override
    public void workHours(String vin, ProjectListVM model) {
        view.showProgressDialog();
        // The VIN and ProjectListVM body are forwarded unchanged, and the returned list reaches
        // showWorkHours as JSON text.
        addSubscription(apiStores_repair.workHours(vin,model), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList warrantyBeen = (ArrayList) bean.getData();
                String json = new Gson().toJson(warrantyBeen);
                view.showWorkHours(json);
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
