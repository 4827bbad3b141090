/*
 * Adds one argument-less notification callback to IBaseView's progress and message hooks.
 */
package com.cc.aiways.uiview;

public interface IIndexFragmentView extends IBaseView {
    void ShowTroubleReasonCreate();
}
