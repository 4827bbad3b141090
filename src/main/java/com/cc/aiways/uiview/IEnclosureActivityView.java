/*
 * Adds to IBaseView one callback that receives a raw string payload.
 */
package com.cc.aiways.uiview;

public interface IEnclosureActivityView extends IBaseView {
    void showParentKey(String str);
}
