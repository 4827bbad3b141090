/*
 * Declares the booking screen's presenter, which covers customer lookup, trace, customer paging,
 * warning checks, detail fetch and order creation from a YuYueOrderBean.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.TraceBean;
import com.cc.aiways.model.YuYueOrderBean;
import com.cc.aiways.uiview.IYuYueOrderActivityView;

public interface IYuYueOrderActivityPresenter extends Presenter<IYuYueOrderActivityView> {

    /**
     * 客户信息
     */
    void SearchCustomer(String name, String phone, String vin);

    /**
     * 预约追踪
     */
    void trace(TraceBean trace);

    /**
     * 客户
     */
    void getServiceUsers(int pageSize, int pageIndex, String sortStr, String searchStr, String exportBeginDate, String exportEndDate);

    /**
     * 3客户预警
     * @param userCode
     * @param config
     */
    void serviceWarning(String userCode, String config);

    /**
     * 创建预约单
     * @param order
     */
    void createYYOrder(YuYueOrderBean order);

    /**
     * Has the same single-mobile signature as warning in IRepairWorkActivityPresenter.
     */
    void warning(String mobile);

    /**
     * Takes wsAgent, customer code and VIN, in that order.
     */
    void details(String wsAgent, String customerCode, String vin);
}
