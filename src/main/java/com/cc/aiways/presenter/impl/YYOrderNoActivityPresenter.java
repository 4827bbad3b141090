/*
 * Presenter that retrieves the service-record list for one id and VIN from the repair API and
 * passes it to the attached view, showing the progress dialog for the request and closing it in
 * onCompleted.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IYYOrderNoActivityPresenter;
import com.cc.aiways.uiview.IYYOrderNoActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 服务流水调取
 */
public class YYOrderNoActivityPresenter extends BasePresenterPublic<IYYOrderNoActivityView> implements IYYOrderNoActivityPresenter {

    public YYOrderNoActivityPresenter(IYYOrderNoActivityView view) {
        attachView(view);
    }

    @Override
    public void getYYOrder(String id,String  vin) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.getOrderNo(id, vin), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The payload is cast to an untyped ArrayList: a payload that is not a list throws
                // ClassCastException, and a null payload reaches showOrderList as null.
                ArrayList list = (ArrayList) model.getData();
                Log.i("AiwaysLogInfo === > " , " == > " + new Gson().toJson( model ) );
                view.showOrderList(list);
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
