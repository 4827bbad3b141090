/*
 * Drives an item-selection screen by fetching several things: code lists for settlement
 * attributes, repair types and maintain types, team and maintains data, parts stock information, a
 * validation result and work hours. Each request method runs one cycle. It shows the progress
 * dialog, registers the request through the inherited addSubscription, delivers the result or an
 * error message to the view and closes the dialog in onCompleted. Untyped list payloads are
 * re-encoded as JSON strings. Validation and MaintainsListBean results go to the view as objects.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.Validation;
import com.cc.aiways.model.ValidationBean;
import com.cc.aiways.presenter.IQueryItemsChooseActivityPresenter;
import com.cc.aiways.uiview.IQueryItemsChooseActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QueryItemsChooseActivityPresenter extends BasePresenterPublic<IQueryItemsChooseActivityView> implements IQueryItemsChooseActivityPresenter {
    public QueryItemsChooseActivityPresenter(IQueryItemsChooseActivityView view) {
        attachView(view);
    }

    /**
     * getJSSX and getWXLX send the identical request, apiStores_public.parentKey(type, s), so
     * which list comes back depends only on the arguments. The two methods differ only in which
     * view method receives the JSON.
     */
    @Override
    public void getJSSX(String type, String s) {
        // Calling getJSSX and getWXLX back to back opens the dialog twice, and each request closes
        // it once in its own onCompleted.
        view.showProgressDialog();
        addSubscription(apiStores_public.parentKey(type, s), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // If getData returns null the cast still succeeds, and Gson writes the string
                // "null", which the view receives instead of an array.
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.getJSSX(jsonObjects);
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
    public void getWXLX(String type, String s) {
        view.showProgressDialog();
        addSubscription(apiStores_public.parentKey(type, s), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.getWXLX(jsonObjects);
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
    public void getBanZu(String start, String financy, String ten, String seven) {
        view.showProgressDialog();
        // This is the same four-string team request and JSON hand-off to showBanZu as in the
        // project-item presenter.
        addSubscription(apiStores_repair.MaintainsList(start, financy, ten, seven), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.showBanZu(jsonObjects);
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
    public void getGongZhong(String start, String financy, String ten, String seven) {

    }

    @Override
    public void getJiGong(String start, String financy, String ten, String seven) {

    }

    @Override
    public void getMaintainsGet(String start, int i) {

        view.showProgressDialog();
        // Unlike the project-item version, this one passes MaintainsListBean to showMaintains
        // without logging the response first.
        addSubscription(apiStores_repair.MaintainsGet(start, i), new SubscriberCallPublic<ResultUPS<MaintainsListBean>>(new APICallbackPublic<ResultUPS<MaintainsListBean>>() {

            @Override
            public void onSuccess(ResultUPS<MaintainsListBean> data) {
                MaintainsListBean maintainsListBean = data.getData();
                view.showMaintains(maintainsListBean);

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
     * The int type is the only argument to MaintainType. The list it returns reaches the view
     * through MaintainType as a JSON string.
     */
    @Override
    public void getMaintainType(int type) {
        view.showProgressDialog();
        addSubscription(apiStores_public.MaintainType(type), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.MaintainType(jsonObjects);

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
     * itemList is sent to the repair API together with start. The response list is re-encoded for
     * StockInfo, and this method does not match or reorder the returned entries against itemList.
     */
    @Override
    public void getAccessStockInfo(List<AccessoriesStockInfo> itemList, String start) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.getAccessStockInfo(itemList, start), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.StockInfo(jsonObjects);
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
     * The ValidationBean is the only argument. The typed Validation payload is handed to
     * showValidation as it is, with no JSON conversion.
     */
    @Override
    public void validation(ValidationBean itemsVms) {

        view.showProgressDialog();
        addSubscription(apiStores_repair.validation(itemsVms), new SubscriberCallPublic<ResultUPS<Validation>>(new APICallbackPublic<ResultUPS<Validation>>() {
            @Override
            public void onSuccess(ResultUPS<Validation> data) {
                Validation st = data.getData();
                view.showValidation(st);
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
     * This is the third presenter declaring this same work-hours request, so a change to its
     * handling has to be made in each of them.
     */
    @Override
    public void workHours(String statr, ProjectListVM itemsVms) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.workHours(statr, itemsVms), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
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
