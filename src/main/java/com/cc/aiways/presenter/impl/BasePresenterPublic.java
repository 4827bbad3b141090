package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.ApiClient;
import com.cc.aiways.https.ApiStoresFileUp;
import com.cc.aiways.https.ApiStoresPublic;
import com.cc.aiways.https.ApiStoresRepair;

/**
 * Base of the presenters behind the reception, work-order list, item and part screens.
 */
public class BasePresenterPublic<V> extends RxPresenter<V> {

    protected ApiStoresPublic apiStores_public = ApiClient.apiStoresPublic();
    protected ApiStoresRepair apiStores_repair = ApiClient.apiStoresRepair();
    protected ApiStoresFileUp apiStores_fileUp = ApiClient.apiStoresFileUp();
}
