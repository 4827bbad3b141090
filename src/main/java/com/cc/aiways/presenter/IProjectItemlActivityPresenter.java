/*
 * Declares lookups for the project-item screen. getBanZu, getJiGong and getGongZhong share one
 * signature: user code, VIN, search key and config. getMaintainsGet selects by an int type
 * instead.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.uiview.IProjectItemlActivityView;

public interface IProjectItemlActivityPresenter extends Presenter<IProjectItemlActivityView> {
    void getBanZu(String userCode, String vin, String searchKey, String config);


    void getJiGong(String userCode, String vin, String searchKey, String config);

    void getGongZhong(String userCode, String vin, String searchKey, String config);

    void workHours(String userCode, ProjectListVM key);

    /**
     * 维修类型 结算属性
     */
    void getWxlxAndJssx(String attributeCode, String code);

    /**
     *根据类型查询机工/班组/工种
     */
    void getMaintainsGet(String code,int type);
}
