/*
 * Declares no members, so implementers get only IBaseView's progress and message hooks.
 */
package com.cc.aiways.uiview;

public interface IInspectionActivityView extends IBaseView {
}
