/*
 * Adds two callbacks to IBaseView, both receiving raw string payloads.
 */
package com.cc.aiways.uiview;

public interface IServiceWarningActivityView extends IBaseView {
  void showFwhdlx(String str);

  void showWorkHours(String str);
}
