/*
 * Declares the repair-work presenter's calls, which cover customer lookups, parameter-key queries,
 * work-order steps and settlement. Most methods take plain strings. caeate, getApportionment,
 * getUpdate, getDoneaudit and claimValidation take a RepairWorkBean instead, and workHours takes a
 * ProjectListVM. Every method returns void, so nothing reaches the caller directly.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.uiview.IRepairWorkActivityView;

public interface IRepairWorkActivityPresenter extends Presenter<IRepairWorkActivityView> {

    /**
     * 客户信息
     */
    void SearchCustomer(String name, String phone, String vin);
    /**
     * 按类型查询
     */
    void getMaintainsList(String userCode, String vin, String keyword, String config);

    /**
     * Takes type first and then code, the reverse of the getMaintainsGet order used in other
     * presenters.
     */
    void getMaintainsFind(int type, String code);

    /**
     * getFWLXKey and getLLCKKey share this (parentKey, type) signature, so only the method name
     * distinguishes them.
     */
    void getParentKey(String parentKey, String type);

    /**
     * 1根据VIN/工单号获取领料信息
     */
    void getInfoByOrderNo(String orderNo,String vin);

    /**
     * 服务类型
     */
    void getFWLXKey(String parentKey, String type);

    /**
     * 联系车主
     */
    void getLLCKKey(String parentKey, String type);

    /**
     * 工时创建
     */
    void workHours(String userCode, ProjectListVM key);

    /**
     * 客户
     */
    void getServiceUsers(int pageSize, int pageIndex, String sortStr, String searchStr, String exportBeginDate, String exportEndDate);

    /**
     * 报价
     */
    void caeate(RepairWorkBean serviceInfo);


    /**
     * 3客户预警
     * @param userCode
     * @param config
     */
    void serviceWarning(String userCode, String config);


    /**
     * 5开始施工
     * @param workbillCode
     * @param workOrder
     */
    void getstartWork(long workbillCode, String workOrder);

    /**
     * 4进厂维修
     * @param userCode
     * @param vin
     */
    void getRepair(String userCode, String vin);

    /**
     * 7扫描开关阀码
     * @param config
     */
    void getDisabled(String config,String value);

    /**
     * 8提交分配服务统计
     */
    void getApportionment(RepairWorkBean project);

    /**
     * 10进入施工
     */
    void getUpdate(RepairWorkBean serviceInfo);

    /**
     * 订单预约
     */
    void warning(String mobile);

    /**
     * 预约工单号匹配
     */
    void getOrderNo(String userCode, String config);

    /**
     * 根据订单号获取结算信息
     */
    void getSettlement(String serviceCode, String customerCode);

    /**
     * 11质检转业务
     */
    void getDoneaudit(RepairWorkBean serviceInfo);

    void getReservationActivityNo();

    void getQualityChecked(String osdCode, String vin);

    /**
     * 15进入理赔
     */
    void claimValidation(RepairWorkBean serviceInfo);

    /**
     * Has the same signature as getWxlxAndJssx in IAppealFragmentPresenter and
     * IProjectItemlActivityPresenter.
     */
    void getWxlxAndJssx(String attributeCode, String code);

    /**
     * Takes the VIN first and the user name second.
     */
    void OrderVin(String vin, String username);

    /**
     * 结算
     */
    void payment(String no_vin,String fngCode);

    /**
     * 获取领料信息
     */
    void ClaimapplyUnused(String startDate, String endDate, String code, String searchKey);
}
