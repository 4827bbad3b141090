package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IIDispatchedWorkActivityView;

public interface IDispatchedWorkActivityPresenter extends Presenter<IIDispatchedWorkActivityView> {

    /**
     * 已分配工位
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param code
     * @param keyword   搜索
     */
    void getDispatchedWork(String startDate, String endDate, String code, String keyword);

    /**
     * 分配
     *
     * @param id       工单id
     * @param workCode 员工编号
     */
    void getApportionment(long id, String workCode);

    /**
     * 根据类型查询机工/班组/工种
     */
    void getMaintainsGet(String code,int type);
}
