/*
 * Presenter that asks apiStores_repair for the stock quantities of a list of parts at one centre
 * and gives the view the answer as JSON text. It shows a progress dialog, subscribes with
 * addSubscription, routes failures to showMsg and closes the dialog in onCompleted.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IMaterialActivityPresenter;
import com.cc.aiways.uiview.IMaterialActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MaterialActivityPresenter extends BasePresenterPublic<IMaterialActivityView> implements IMaterialActivityPresenter {

    public MaterialActivityPresenter(IMaterialActivityView view) {
        attachView(view);
    }

    /**
     * 根据id 查询库存数量
     * @param stockListIds
     * @param centerId
     */

    @Override
    public void getAccessStockInfo(List<AccessoriesStockInfo> stockListIds, String centerId) {
        view.showProgressDialog();

        // The whole AccessoriesStockInfo list and the centre id go out in one request, so an empty
        // list still triggers a call.
        addSubscription(apiStores_repair.getAccessStockInfo(stockListIds, centerId), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The untyped payload must be a list for this cast. Gson then re-serialises it for
                // StockInfo, giving the text null if the payload was null.
                ArrayList list = (ArrayList) model.getData();
                String data = new Gson().toJson(list);
                view.StockInfo(data);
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
