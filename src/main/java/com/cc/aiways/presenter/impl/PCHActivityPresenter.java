/*
 * Serves a screen with two remote lookups, a service search and a work-hours query, and both
 * follow the same pattern. Each shows a progress dialog, sends its request through
 * addSubscription, turns the list payload into a JSON string for the view, reports failures as a
 * message and closes the dialog in onCompleted. The methods share only the inherited view and API
 * fields. Nothing stops both from being in flight at once, and then the view receives two show
 * calls and two close calls.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IPCHActivityPresenter;
import com.cc.aiways.uiview.IPCHActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PCHActivityPresenter extends BasePresenterPublic<IPCHActivityView> implements IPCHActivityPresenter {

    public PCHActivityPresenter(IPCHActivityView view) {
        attachView(view);
    }

    @Override
    public void seachPCH(String key, String name1) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.ServiceSearch(key, name1), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // The payload must be an ArrayList for this cast. The view gets a JSON array
                // string, for example "[]" when the server returns an empty list.
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.showPCH(jsonObjects);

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
    public void workHours(String statr, ProjectListVM itemsVms) {
        view.showProgressDialog();
        // itemsVms and statr are handed to workHours unchanged; this presenter builds nothing from
        // them.
        addSubscription(apiStores_repair.workHours(statr, itemsVms), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // This is the same list-to-JSON conversion as the search, but it is delivered to
                // showWorkHours.
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.showWorkHours(jsonObjects);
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
