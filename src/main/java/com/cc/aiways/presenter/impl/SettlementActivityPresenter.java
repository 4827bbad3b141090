/*
 * Presenter for a settlement screen: it loads settlement organisation data page by page and
 * submits a filled settlement form, then hands each reply back to the attached view. Both requests
 * follow one pattern. Each shows the progress dialog and registers the API observable through
 * addSubscription, wrapped in a SubscriberCallPublic. Success data, the failure message and
 * completion are then routed to view methods.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.SettlementSave;
import com.cc.aiways.presenter.ISettlementActivityPresenter;
import com.cc.aiways.uiview.ISettlementActivityView;

public class SettlementActivityPresenter extends BasePresenter<ISettlementActivityView> implements ISettlementActivityPresenter{

    public SettlementActivityPresenter(ISettlementActivityView view) {
        attachView( view );
    }

    @Override
    public void getSettlementOrganize(int page , String organizeId) {
        // The dialog opened here is closed only in onCompleted, so the wrapping subscriber must
        // deliver that callback for the dialog to go away.
        view.showProgressDialog();
        addSubscription( apiStores.SettlementOrganize( page , organizeId ) ,
                new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<SettlementSave>>() {

                    @Override
                    public void onSuccess(ResultUPS<SettlementSave> model) {
                        // Only the data payload of the ResultUPS envelope reaches the view, passed
                        // on as is even when it is null.
                        view.showSettlementOrganize( model.getData() );
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMsg( msg );
                    }

                    @Override
                    public void onCompleted() {
                        view.closeProgressDialog();
                    }

                }) );
    }

    @Override
    public void SettlementSave(SettlementSave settlementSave) {
        view.showProgressDialog();
        addSubscription( apiStores.SettlementSave( settlementSave ) ,
                new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
                    @Override
                    public void onSuccess(ResultUPS<Object> model) {
                        // A successful save carries no data the screen uses, so the view only
                        // hears that the save went through.
                        view.showSave();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMsg( msg );
                    }

                    @Override
                    public void onCompleted() {
                        view.closeProgressDialog();
                    }

                }) );
    }
}
