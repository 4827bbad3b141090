/*
 * Presenter for the today's-service board: it fetches a filtered, paged list of store entries,
 * changes an entry's status and runs the into-maintenance step, then reports each outcome to the
 * attached view. Every request opens the progress dialog first and closes it in onCompleted, and
 * failure messages are shown through showMsg. Successful replies are also written to the Android
 * log as JSON via Gson before the view is updated.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallback;
import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallBack;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.StoreInfo;
import com.cc.aiways.presenter.ITodayFragmentPresenter;
import com.cc.aiways.uiview.ITodayFragmentView;
import com.google.gson.Gson;

/**
 * 今日服务(看板)
 */
public class TodayFragmentPresenter extends BasePresenter<ITodayFragmentView> implements ITodayFragmentPresenter {

    public TodayFragmentPresenter(ITodayFragmentView view) {
        attachView(view);
    }

    /**
     * 看板列表数据
     */
    @Override
    public void getStoreInfo(int page, int size, String province, String city, String sort, String page_matterNo) {

        view.showProgressDialog();
        // All six filter and paging values go to getStoreInfo unchanged, and the presenter neither
        // validates nor defaults them.
        addSubscription(apiStores.getStoreInfo(page, size, province, city, sort, page_matterNo), new SubscriberCallBack<>(new APICallback<ResultUPS<StoreInfo>>() {
            @Override
            public void onSuccess(ResultUPS<StoreInfo> model) {
                // Logging serialises the whole payload on every reply, so a large list costs a
                // full JSON pass before the view sees it, and a null payload logs as null.
                Log.i("AiwaysLogInfo === > " , "看板列表数据 == " +new Gson().toJson( model.getData()).toString() );
                view.showStoreInfo(model.getData());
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
     * 改变状态
     */
    @Override
    public void ChangeStatus(String id, String status, String operator, String vin) {

        view.showProgressDialog();
        // This calls the same status-change endpoint as the store-detail presenter, but it logs
        // the full ResultUPS envelope, not just its data.
        addSubscription(apiStores.getStoreChangeStatus(id, status, operator, vin), new SubscriberCallPublic<>( new APICallbackPublic<ResultUPS<Object>>() {

            @Override
            public void onSuccess(ResultUPS<Object> model) {
                Log.i("AiwaysLogInfo === > " , "预约单改变状态 === " + new Gson().toJson( model ));
                view.ChangeStatusReq();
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
     *  入场操作
     */
    @Override
    public void getIntoMaintenance(String uas, String orderId, String gps) {

        view.showProgressDialog();
        addSubscription(apiStores.getIntoMaintenance(uas, orderId, gps), new SubscriberCallPublic<>( new APICallbackPublic<ResultUPS<MaintenanceBean>>() {

            @Override
            public void onSuccess(ResultUPS<MaintenanceBean> model) {
                Log.i("AiwaysLogInfo === > " ,"IntoMaintenance == " + new Gson().toJson( model).toString() );
                // The view gets only the MaintenanceBean payload, although the whole envelope was
                // logged above.
                view.showIntoMaintenance( model.getData() );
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
