package com.cc.aiways.https;

import com.cc.aiways.model.TenantByUserBean;

/**
 * Callback of the tenant look-up, which replies with a bare TenantByUserBean.
 */
public interface APICallbackList {

    void onSuccess(TenantByUserBean model);

    void onFailure(int code, String msg);

    void onCompleted();
}
