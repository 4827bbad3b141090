/*
 * Presenter that fetches one page of work orders through apiStores_repair and passes the typed
 * HJListBean page to an IHJActivityView. A progress dialog is shown while the request runs, and
 * failures are reported with showMsg.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.HJListBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IHJActivityPresenter;
import com.cc.aiways.uiview.IHJActivityView;

public class HJActivityPresenter extends BasePresenter<IHJActivityView> implements IHJActivityPresenter {

    public HJActivityPresenter(IHJActivityView view) {
        attachView(view);
    }

    /**
     * 获取工单
     * @param page
     * @param size
     * @param userId
     * @param searchKey
     */

    @Override
    public void receptionPage(int page, int size, String userId, String searchKey) {
        view.showProgressDialog();

        // Page and size are forwarded unchecked, so zero or negative values reach the request as
        // they are.
        addSubscription(apiStores_repair.receptionPage(page, size, userId, searchKey), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<HJListBean>>() {
            @Override
            public void onSuccess(ResultUPS<HJListBean> model) {
                HJListBean list = model.getData();
                view.showReceptionPage(list);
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
