/*
 * Presenter that submits a fault-reason record through apiStores and tells an IIndexFragmentView
 * once the submission succeeds. It uses the SubscriberCallBack and APICallback wrappers instead of
 * the Public variants used by sibling presenters. It still follows the same show-dialog,
 * subscribe, close-dialog sequence.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallback;
import com.cc.aiways.https.SubscriberCallBack;
import com.cc.aiways.model.PostTokenInfo;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IIndexFragmentPresenter;
import com.cc.aiways.uiview.IIndexFragmentView;

public class IndexFragmentPresenter extends BasePresenter<IIndexFragmentView> implements IIndexFragmentPresenter {

    public IndexFragmentPresenter(IIndexFragmentView view) {
        attachView(view);
    }

    /**
     * 故障原因创建
     * @param orderId
     * @param vin
     * @param id
     * @param info
     * @param problem
     * @param troubleDes
     * @param status
     * @param userName
     * @param phone
     * @param location
     * @param callTime
     * @param plateNo
     * @param type
     */

    @Override
    public void getTroubleReasonCreate(String troubleDes, String info, Integer id, Integer status, String problem, String userName, String phone, String location, String orderId, String vin, Integer callTime, String plateNo, Integer type) {
        view.showProgressDialog();

        // All thirteen arguments are forwarded in the signature's order, which differs from the
        // order listed in the doc comment above. The returned PostTokenInfo is not read, and only
        // ShowTroubleReasonCreate is signalled.
        addSubscription(apiStores.getCreateInfo(troubleDes, info, id, status, problem, userName, phone, location, orderId, vin, callTime, plateNo, type), new SubscriberCallBack<>(new APICallback<ResultUPS<PostTokenInfo>>() {
            @Override
            public void onSuccess(ResultUPS<PostTokenInfo> model) {
                view.ShowTroubleReasonCreate();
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
