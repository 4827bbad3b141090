package com.cc.aiways.presenter.impl;

import com.cc.aiways.https.ApiClient;
import com.cc.aiways.https.ApiStores;

/**
 * Base of the login presenter: only the login calls of apiStores.
 */
public class BaseTokenPresenter<V> extends RxPresenter<V> {

    protected ApiStores apiStores = ApiClient.apiStores();
}
