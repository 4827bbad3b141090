/*
 * Presenter for the repair work-order screen; it uses apiStores_public and apiStores_repair
 * inherited from BasePresenterPublic. It fetches dictionary lists for the filters, which reach the
 * view as JSON strings, and it loads work-order lists: a PC variant plus all, unfinished and
 * finished lists. The all, unfinished and finished loads share the contractList field. Each one
 * unsubscribes the previous list request before storing the Subscription returned by
 * addSubscription, so only the latest of those three stays live. The PC list never touches that
 * field and can run alongside them.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.APICallbackUPS;
import com.cc.aiways.https.SubscriberCallBackUPS;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ContractAll;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IWorkFragmentPresenter;
import com.cc.aiways.uiview.IWorkFragmentView;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 维修工单
 */
public class WorkFragmentPresenterPublic extends BasePresenterPublic<IWorkFragmentView> implements IWorkFragmentPresenter {

    /**
     * The work-order list request in flight. The next list request (another filter, tab or page)
     * drops it, so its late reply cannot land on the new list.
     */
    private Subscription contractList;

    public WorkFragmentPresenterPublic(IWorkFragmentView view) {
        attachView(view);
    }

    @Override
    public void getParentKey(String orderType, String site) {

        view.showProgressDialog();
        // getParentKey and getStatusParentKey call the same parentKey endpoint with the same
        // arguments and differ only in which view method receives the result, so the screen can
        // route each reply to its own filter.
        addSubscription(apiStores_public.parentKey(orderType, site), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The raw cast assumes the data is a list, and another shape throws
                // ClassCastException inside onSuccess. The list is then turned back into a JSON
                // string, once for the log and once for the view.
                ArrayList keyData = (ArrayList) model.getData();
                Gson gson = new Gson();
                Log.i("AiwaysLogInfo === > " , "字典 === " + gson.toJson(keyData));
                String torder = gson.toJson(keyData);
                view.showParentKey(torder);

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
    public void getStatusParentKey(String orderType, String site) {

        view.showProgressDialog();
        addSubscription(apiStores_public.parentKey(orderType, site), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                ArrayList keyData = (ArrayList) model.getData();
                String torder = new Gson().toJson(keyData);
                view.showStatusParentKey(torder);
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

    // The order lists are always requested sorted by last modification, newest first.
    @Override
    public void getContractAllPC(String vin, String orderStatus, String orderNo, String customerName, String mobile, int page, int size) {
        view.showProgressDialog();
        // This request is not stored in contractList, so a later all, unfinished or finished load
        // does not cancel it, and it does not cancel them.
        addSubscription(apiStores_repair.ContractAll_PC(vin, orderStatus, orderNo, customerName, "lastModifiedDate,desc", page, size), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<ContractAll>>() {
            @Override
            public void onSuccess(ResultUPS<ContractAll> model) {

                Log.i( "AiwaysLogInfo === > ","ContractAll === "+ new Gson().toJson( model ) );
                view.showContractAll_PC( model.getData() );
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }


    @Override
    public void getContractAll(String vin, String orderStatus, String orderNo, String customerName, String mobile, int page, int size) {

        // The dialog is shown before the old request is dropped; that request's onCompleted will
        // then no longer arrive, so the new request's onCompleted is what closes the dialog.
        view.showProgressDialog();
        // The null check covers the first load, when no list request has been made yet, and the
        // drop happens before the new request is registered so the field never holds two live list
        // requests.
        if (contractList != null) contractList.unsubscribe();
        // This load uses SubscriberCallBackUPS with APICallbackUPS, whereas the unfinished and
        // finished loads use the Public pair; the stored Subscription is what the next list call
        // unsubscribes.
        contractList = addSubscription(apiStores_repair.getContractAll(vin, orderStatus, orderNo, customerName, "lastModifiedDate,desc", page, size), new SubscriberCallBackUPS<>(new APICallbackUPS<ResultUPS<ContractAllBean>>() {

            @Override
            public void onSuccess(ResultUPS<ContractAllBean> model) {
                view.showContractAll(model.getData());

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
    public void getContractUnfinished(String vin, String orderStatus, String orderNo, String customerName, String mobile, int page, int size) {

        view.showProgressDialog();
        if (contractList != null) contractList.unsubscribe();
        // This follows the same cancel-then-store sequence as getContractAll on the same field, so
        // starting any of the three list loads cancels whichever of them was in flight.
        contractList = addSubscription(apiStores_repair.getContractUnfinished( vin, orderStatus, orderNo, customerName, "lastModifiedDate,desc", page, size), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<ContractAllBean>>() {
            @Override
            public void onSuccess(ResultUPS<ContractAllBean> model) {
                view.showContractUnfinished( model.getData() );
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }


        }));
    }

    @Override
    public void getContractFinished(String vin, String orderStatus, String orderNo, String customerName, String mobile, int page, int size) {

        view.showProgressDialog();
        if (contractList != null) contractList.unsubscribe();
        contractList = addSubscription(apiStores_repair.getContractFinished( vin, orderStatus, orderNo, customerName, "lastModifiedDate,desc", page, size), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<ContractAllBean>>() {
            @Override
            public void onSuccess(ResultUPS<ContractAllBean> model) {
                // Finished orders go to their own view method, so the screen can fill a list
                // separate from the unfinished one.
                view.showContractFinished( model.getData() );
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }


        }));
    }

}
