/*
 * Adds a single argument-less notification callback to IBaseView.
 */
package com.cc.aiways.uiview;

public interface IReceptionFragmentActivityView extends IBaseView {
    void showReceptionSaveInfo();
}
