/*
 * Adds to IBaseView a single callback taking a raw string result.
 */
package com.cc.aiways.uiview;

public interface IMaterialActivityView extends IBaseView {
    void StockInfo(String str);
}
