/*
 * Extends IBaseView with callbacks that hand the implementing screen a WxlxAndJssxBean list, a
 * LastTimeBean and two raw string payloads.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.LastTimeBean;
import com.cc.aiways.model.WxlxAndJssxBean;

import java.util.ArrayList;

public interface IAppealFragmentView extends IBaseView {
    void showWxlxAndJssx(ArrayList<WxlxAndJssxBean> list);

    void showLastTime(LastTimeBean lastTimeBean);

    void showCusterCar(String data);

    void showParentKey(String data);
}
