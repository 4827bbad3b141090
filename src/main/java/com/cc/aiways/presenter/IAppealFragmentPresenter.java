/*
 * Declares the calls that the appeal screen's presenter offers, bound to IAppealFragmentView
 * through Presenter. Every call returns void, so nothing comes back to the caller directly.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IAppealFragmentView;

/**
 * Desc: 申诉
 */
public interface IAppealFragmentPresenter extends Presenter<IAppealFragmentView> {

    /**
     * 客户信息
     */
    void SearchCustomer(String name, String phone, String vin);

    /**
     * 车辆信息
     */
    void SearchLastTimeVin(String vin);

    void getParentKey(String parentKey,String type);

    /**
     * 维修类型 结算属性
     */
    void getWxlxAndJssx(String attributeCode, String code);
    
}
