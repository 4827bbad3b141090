/*
 * Extends IBaseView with callbacks: two take a TraceBean, one takes a WarningBean, three take raw
 * string payloads, and one is an argument-less notification.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.TraceBean;
import com.cc.aiways.model.WarningBean;

public interface IYuYueOrderActivityView extends IBaseView {
    void showDetails(TraceBean traceBean);

    void showCusterCar(String str);

    void showWarning(WarningBean warningBean);

    void showServiceWarning(String str);

    void showServiceUsers(String str);

    void showCreate();

    void trace(TraceBean traceBean);
}
