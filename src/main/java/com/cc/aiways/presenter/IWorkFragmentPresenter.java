/*
 * Declares four work-order list queries with identical parameters: user code, VIN, state, a time
 * range, then limit and skip. They differ only by method name, and getContractAll and
 * getContractAllPC carry the same doc comment.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IWorkFragmentView;

public interface IWorkFragmentPresenter extends Presenter<IWorkFragmentView> {
    /**
     * 未完成工单
     */
    void getContractUnfinished(String userCode, String VIN, String State, String StartTime, String EndTime, int limit, int skip);
    /**
     * 全部工单
     */
    void getContractAll(String userCode, String VIN, String State, String StartTime, String EndTime, int limit, int skip);
    /**
     * 全部工单
     */
    void getContractAllPC(String userCode, String VIN, String State, String StartTime, String EndTime, int limit, int skip);
    /**
     * 已完工工单
     */
    void getContractFinished(String userCode, String VIN, String State, String StartTime, String EndTime, int limit, int skip);



    /**
     * Takes (parentKey, type), unlike this file's getParentKey, which takes an area code and name.
     */
    void getStatusParentKey(String parentKey, String type);

    /**
     * 柜位查询
     */
    void getParentKey(String AreaCode, String AreaName);
}
