/*
 * Presenter for an appeal screen that runs four lookups against the public and repair services and
 * pushes the results to an IAppealFragmentView. Every method follows the same sequence. It shows
 * the progress dialog and registers the request with the inherited addSubscription. The callback
 * then sends onSuccess data to a view method, the onFailure message to showMsg, and onCompleted to
 * closeProgressDialog. The view, apiStores_public and apiStores_repair all come from
 * BasePresenterPublic, and the constructor must attach the view before any request method runs.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.LastTimeBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IAppealFragmentPresenter;
import com.cc.aiways.uiview.IAppealFragmentView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AppealFragmentPresenter extends BasePresenterPublic<IAppealFragmentView> implements IAppealFragmentPresenter {
    public AppealFragmentPresenter(IAppealFragmentView view) {
        // Attached here because every request method dereferences view at once, starting with
        // showProgressDialog.
        attachView(view);
    }

    /**
     * 字典项查询
     * @param itemkey
     * @param itemkey1
     */

    @Override
    public void getParentKey(String itemkey, String itemkey1) {
        view.showProgressDialog();

        // The response data is typed Object, so it is re-serialised below and the view gets JSON
        // text rather than the untyped list.
        addSubscription(apiStores_public.parentKey(itemkey, itemkey1), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // Assumes the payload was deserialised as a list; any other shape throws
                // ClassCastException on this cast. A null payload passes the cast, and Gson turns
                // it into the text null.
                ArrayList list = (ArrayList) model.getData();
                String data = new Gson().toJson(list);
                view.showParentKey(data);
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

    /**
     * 匹配车主信息
     * @param name
     * @param phone
     * @param vin
     */

    @Override
    public void SearchCustomer(String name, String phone, String vin) {
        view.showProgressDialog();

        // The three search values are forwarded unchanged in the order name, phone, vin, and the
        // reply is handled the same way as the dictionary query.
        addSubscription(apiStores_repair.vehCustomerSearch(name, phone, vin), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                ArrayList list = (ArrayList) model.getData();
                String data = new Gson().toJson(list);
                view.showCusterCar(data);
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

    /**
     * 根据VIN查询该车最近时间
     * @param vin
     */

    @Override
    public void SearchLastTimeVin(String vin) {
        view.showProgressDialog();

        // Unlike the other three lookups, the payload is a typed LastTimeBean and goes to the view
        // without any JSON conversion.
        addSubscription(apiStores_repair.SearchLastTimeVin(vin), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<LastTimeBean>>() {
            @Override
            public void onSuccess(ResultUPS<LastTimeBean> model) {
                view.showLastTime(model.getData());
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

    /**
     * 维修类型+救援事项
     * @param type
     * @param type1
     */

    @Override
    public void getWxlxAndJssx(String type, String type1) {
        view.showProgressDialog();

        addSubscription(apiStores_public.WxlxAndJssx(type, type1), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // Here the raw list itself is handed to showWxlxAndJssx, not a JSON string as in
                // getParentKey and SearchCustomer.
                ArrayList data = (ArrayList) model.getData();
                view.showWxlxAndJssx(data);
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
