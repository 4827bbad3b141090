/*
 * Adds one callback to IBaseView that is handed a raw string result.
 */
package com.cc.aiways.uiview;

public interface IOrderVinActivityView extends IBaseView {
    void showOrderVin(String str);
}
