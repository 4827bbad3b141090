/*
 * Each subclass gets four service interfaces, fetched from ApiClient when the presenter is
 * constructed, on top of RxPresenter's view and subscription handling. Requests made through them
 * go through addSubscription, so detachView cancels them.
 */
package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.ApiClient;
import com.cc.aiways.https.ApiStores;
import com.cc.aiways.https.ApiStoresPublic;
import com.cc.aiways.https.ApiStoresRepair;
import com.cc.aiways.https.ApiStoresUua;

/**
 * Base of the presenters behind the board, work-order, reservation and settlement screens.
 */
public class BasePresenter<V> extends RxPresenter<V> {

    protected ApiStores apiStores = ApiClient.apiStores();
    protected ApiStoresPublic apiStores_public = ApiClient.apiStoresPublic();
    protected ApiStoresRepair apiStores_repair = ApiClient.apiStoresRepair();
    protected ApiStoresUua apiStores_uua = ApiClient.apiStoresUua();
}
