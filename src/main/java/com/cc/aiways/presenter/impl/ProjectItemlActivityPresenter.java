/*
 * Backs a project-item screen with lookups for repair-type and settlement-attribute data, team
 * lists, a single maintains record and work hours. Each request method shows a progress dialog and
 * registers its request through the inherited addSubscription with a SubscriberCallPublic wrapping
 * an anonymous callback. It closes the dialog only in onCompleted, and failures reach the view as
 * a message. List results are passed on as JSON strings, while getMaintainsGet passes the typed
 * MaintainsListBean object straight through.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.WxlxAndJssxBean;
import com.cc.aiways.presenter.IProjectItemlActivityPresenter;
import com.cc.aiways.uiview.IProjectItemlActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProjectItemlActivityPresenter extends BasePresenterPublic<IProjectItemlActivityView> implements IProjectItemlActivityPresenter {


    public ProjectItemlActivityPresenter(IProjectItemlActivityView view) {
        attachView(view);
    }

    @Override
    public void getWxlxAndJssx(String statr, String content) {
        view.showProgressDialog();
        // This call uses apiStores_public rather than the repair store. Its response type is a
        // bare ArrayList of WxlxAndJssxBean, not wrapped in ResultUPS.
        addSubscription(apiStores_public.WxlxAndJssx(statr, content), new SubscriberCallPublic<ArrayList<WxlxAndJssxBean>>(new APICallbackPublic<ArrayList<WxlxAndJssxBean>>() {

            @Override
            public void onSuccess(ArrayList<WxlxAndJssxBean> data) {
                // On success the list is only written to the log as JSON. The view receives no
                // data from this request, only the dialog close in onCompleted.
                Gson gson = new Gson();
                String s = gson.toJson(data).toString();
                Log.i("AiwaysLogInfo === > ", "维修类型和结算属性 ==> " + s);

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
        // The four strings are forwarded in order to MaintainsList. The payload must be an
        // ArrayList, and showBanZu receives it as a JSON array string, with "[]" for an empty
        // list.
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
    public void getGongZhong(String startI, String start, String itemGet, String no) {

    }

    @Override
    public void getJiGong(String startI, String start, String itemGet, String no) {

    }

    @Override
    public void getMaintainsGet(String start, int i) {

        view.showProgressDialog();
        // The int i is passed straight to MaintainsGet along with start. The response is typed as
        // ResultUPS of MaintainsListBean rather than a generic list, so no JSON re-encoding is
        // needed.
        addSubscription(apiStores_repair.MaintainsGet(start, i), new SubscriberCallPublic<ResultUPS<MaintainsListBean>>(new APICallbackPublic<ResultUPS<MaintainsListBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintainsListBean> data) {
                // The whole ResultUPS wrapper, not just its data, is serialized for the log before
                // the bean is read.
                Log.i("AiwaysLogInfo === > ", "获取技工信息 ===== " + new Gson().toJson(data));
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
     * This makes the same work-hours request and the same JSON-string hand-off to showWorkHours as
     * the PCH presenter, so a change to one does not reach the other.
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
