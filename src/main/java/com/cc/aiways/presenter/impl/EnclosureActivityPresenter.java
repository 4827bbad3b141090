/*
 * Presenter for an enclosure screen that runs one dictionary-item query through apiStores_public
 * and hands the result to an IEnclosureActivityView. The request shows a progress dialog, is
 * registered with addSubscription and closes the dialog in onCompleted, and failures surface
 * through showMsg.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.presenter.IEnclosureActivityPresenter;
import com.cc.aiways.uiview.IEnclosureActivityView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EnclosureActivityPresenter extends BasePresenterPublic<IEnclosureActivityView> implements IEnclosureActivityPresenter {

    public EnclosureActivityPresenter(IEnclosureActivityView view) {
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

        addSubscription(apiStores_public.parentKey(itemkey, itemkey1), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The untyped payload is cast to a list and turned back into JSON text for
                // showParentKey. A non-list payload throws ClassCastException, and a null one
                // becomes the text null.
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
}
