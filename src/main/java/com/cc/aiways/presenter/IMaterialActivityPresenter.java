/*
 * Declares one material lookup that takes a list of AccessoriesStockInfo and an order number.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.uiview.IMaterialActivityView;

import java.util.List;

public interface IMaterialActivityPresenter extends Presenter<IMaterialActivityView> {

    void getAccessStockInfo(List<AccessoriesStockInfo> list, String orderNo);//查询材料信息
}
