/*
 * Declares the choose screen's presenter. It repeats the getBanZu, getJiGong, getGongZhong,
 * workHours and getMaintainsGet signatures of IProjectItemlActivityPresenter and the
 * getAccessStockInfo signature of IMaterialActivityPresenter. It splits getWxlxAndJssx into
 * separate getJSSX and getWXLX calls.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.ValidationBean;
import com.cc.aiways.uiview.IQueryItemsChooseActivityView;

import java.util.List;

public interface IQueryItemsChooseActivityPresenter extends Presenter<IQueryItemsChooseActivityView> {
    /**
     * Has the same four-string signature as the two methods that follow it.
     */
    void getBanZu(String userCode, String vin, String searchKey, String config);

    void getJiGong(String userCode, String vin, String searchKey, String config);

    void getGongZhong(String userCode, String vin, String searchKey, String config);

    void workHours(String userCode, ProjectListVM key);

    /**
     * 结算属性
     */
    void getJSSX(String attributeCode, String code);

    /**
     * 维修类型
     */
    void getWXLX(String attributeCode, String code);

    /**
     * 验证
     */
    void validation(ValidationBean validation);

    /**
     * 查询材料信息
     */
    void getAccessStockInfo(List<AccessoriesStockInfo> list, String orderNo);

    /**
     *根据类型查询机工/班组/工种
     */
    void getMaintainsGet(String code,int type);

    /**
     * 维修类型
     */
    void getMaintainType(int isValidOnly);
}
