/*
 * Extends IBaseView with callbacks delivering a MaintainsListBean, a WxlxAndJssxBean list, two raw
 * string payloads and two argument-less notifications.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.WxlxAndJssxBean;

import java.util.ArrayList;

public interface IProjectItemlActivityView extends IBaseView {
    void showMaintains(MaintainsListBean maintainsListBean);

    void showWorkHours(String str);

    void showJiGong();

    void showBanZu(String str);

    void showGongZhong();

    void showJSSX(ArrayList<WxlxAndJssxBean> list);
}
