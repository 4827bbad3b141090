/*
 * Adds to IBaseView two callbacks, each receiving a raw string payload.
 */
package com.cc.aiways.uiview;

public interface IPCHActivityView extends IBaseView {
    void showPCH(String str);

    void showWorkHours(String str);

}
