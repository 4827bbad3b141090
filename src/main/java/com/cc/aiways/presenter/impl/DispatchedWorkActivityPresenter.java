/*
 * Presenter that loads maintenance-team data for a dispatched-work screen through the apiStores
 * service of BasePresenter and reports it to an IIDispatchedWorkActivityView. Each working request
 * shows the progress dialog and subscribes through addSubscription with a SubscriberCallPublic
 * wrapper. It logs the whole response as JSON under the AiwaysLogInfo tag and closes the dialog in
 * onCompleted. Failures reach the view only as a message.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IDispatchedWorkActivityPresenter;
import com.cc.aiways.uiview.IIDispatchedWorkActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DispatchedWorkActivityPresenter extends BasePresenter<IIDispatchedWorkActivityView> implements IDispatchedWorkActivityPresenter {

    public DispatchedWorkActivityPresenter(IIDispatchedWorkActivityView view) {
        attachView(view);
    }
    /***
     * 获取维修班组
     * @param day
     * @param userId
     * @param shiftsId
     * @param plate
     */
    @Override
    public void getDispatchedWork(String day, String userId, String shiftsId, String plate) {
        view.showProgressDialog();

        // The four filters are passed through unchanged in the order day, userId, shiftsId, plate.
        addSubscription(apiStores.MaintainsList(day, userId, shiftsId, plate), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The list is cast from the untyped payload and re-serialised, so
                // showDispatchedWork receives JSON text. The log line below serialises the whole
                // ResultUPS wrapper, not just this list.
                ArrayList list = (ArrayList) model.getData();
                Gson gson = new Gson();
                String data = gson.toJson(list);
                Log.i("AiwaysLogInfo === > ", "获取维修班组 ===== " + gson.toJson(model));
                view.showDispatchedWork(data);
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
    public void getApportionment(long id, String showType) {
    }

    /***
     * 获取维修班组详细信息
     * @param maintainsId
     * @param type
     */
    @Override
    public void getMaintainsGet(String maintainsId, int type) {
        view.showProgressDialog();

        addSubscription(apiStores.MaintainsGet(maintainsId, type), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<MaintainsListBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintainsListBean> model) {
                // The detail payload is already typed as MaintainsListBean and reaches
                // showMaintains without conversion.
                MaintainsListBean data = model.getData();
                Log.i("AiwaysLogInfo === > ", "获取维修班组详细信息 ===== " + new Gson().toJson(model));

                view.showMaintains(data);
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
