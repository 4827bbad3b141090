/*
 * Adds to IBaseView one callback that receives an HJListBean.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.HJListBean;

public interface IHJActivityView extends IBaseView {
    void showReceptionPage(HJListBean hjListBean);
}
