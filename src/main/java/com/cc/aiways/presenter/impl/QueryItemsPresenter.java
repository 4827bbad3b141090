/*
 * Loads catalog data for a query-items screen: materials, projects, set-meal lists, a single set
 * meal and an unused-claim lookup. Each method shows a progress dialog, registers its request
 * through the inherited addSubscription and closes the dialog in onCompleted. The three list
 * lookups re-encode their payload as JSON. On failure they also push an empty string to the same
 * view method, so that method sees either a JSON array or "". getSetMealOne delivers a typed
 * MealGetOneBean and ClaimapplyUnused the raw list, and neither sends a fallback on failure.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.MealGetOneBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IQueryItemsPresenter;
import com.cc.aiways.uiview.IQueryItemsView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class QueryItemsPresenter extends BasePresenterPublic<IQueryItemsView> implements IQueryItemsPresenter {

    public QueryItemsPresenter(IQueryItemsView view) {
        attachView(view);
    }

    @Override
    public void getSelectMaterial(String start, String StartMeal, String get) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.getSelectMaterial(start, StartMeal, get), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // The payload must be an ArrayList. A null payload reaches the view as the string
                // "null", not as "".
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.showSelectMaterial(jsonObjects);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
                // After a failure showSelectMaterial receives "". An empty successful result
                // arrives as "[]", so the view can tell the two cases apart.
                view.showSelectMaterial("");
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }

    @Override
    public void getSelectProject(String start, String StartMeal, String get) {

        view.showProgressDialog();
        addSubscription(apiStores_repair.getSelectProject(start, StartMeal, get), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                ArrayList<Object> list = (ArrayList<Object>) data.getData();

                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.showSelectProject(jsonObjects);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
                // This is the same empty-string fallback as the material lookup, applied to the
                // project list.
                view.showSelectProject("");
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getSetMeal(String start, final String s) {

        view.showProgressDialog();
        // The request goes to getSelectMaterialName, with start and s forwarded in that order.
        addSubscription(apiStores_repair.getSelectMaterialName(start, s), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                ArrayList<Object> list = (ArrayList<Object>) data.getData();
                Gson gson = new Gson();
                String jsonObjects = gson.toJson(list);
                view.showSetMeal(jsonObjects);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
                view.showSetMeal("");
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getSetMealOne(String stater, String s) {

        view.showProgressDialog();
        addSubscription(apiStores_repair.setGetOne(stater, s), new SubscriberCallPublic<ResultUPS<MealGetOneBean>>(new APICallbackPublic<ResultUPS<MealGetOneBean>>() {
            @Override
            public void onSuccess(ResultUPS<MealGetOneBean> data) {
                // This method has no empty fallback, so on failure showSetMealOne is not called
                // and the view only gets the message.
                MealGetOneBean mealGetOneBeanList = data.getData();
                view.showSetMealOne(mealGetOneBeanList);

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
    public void ClaimapplyUnused(String WorkOrderNo, String VIN, String Type, String WxlxAndJssxBean) {
        view.showProgressDialog();

        addSubscription(apiStores_repair.claimapplyUnused(WorkOrderNo, VIN, Type, WxlxAndJssxBean), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> data) {
                // The raw ArrayList goes to showClaimapplyUnused without JSON conversion, so its
                // elements are whatever types the response parsing produced. The log line
                // serializes the whole ResultUPS, not just the list.
                ArrayList list = (ArrayList) data.getData();
                Gson gson = new Gson();
                Log.i("AiwaysLogInfo === > ", " === > " + gson.toJson(data).toString());
                view.showClaimapplyUnused(list);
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
