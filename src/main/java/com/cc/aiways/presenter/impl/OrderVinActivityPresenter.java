/*
 * Asks the repair API for order data keyed by the two given strings and gives the view the
 * response payload re-encoded as a JSON string. The request goes through the inherited
 * addSubscription with a SubscriberCallPublic wrapping an anonymous callback. The view first gets
 * a progress dialog, then either the JSON or an error message, and the dialog is closed from
 * onCompleted.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IOrderVinActivityPresenter;
import com.cc.aiways.uiview.IOrderVinActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OrderVinActivityPresenter extends BasePresenterPublic<IOrderVinActivityView> implements IOrderVinActivityPresenter {

    public OrderVinActivityPresenter(IOrderVinActivityView view) {
        attachView(view);
    }

    @Override
    public void getOrderVin(String key, String no) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.orderVin(key, no), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // The cast requires the payload to be an ArrayList, and any other non-null type
                // throws ClassCastException here. A null payload passes the cast and Gson turns it
                // into the string "null".
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                Log.i("AiwaysLogInfo === > ", " == > " + gson.toJson(data));
                view.showOrderVin(jsonObjects);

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
