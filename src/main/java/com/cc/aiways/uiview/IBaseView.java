/*
 * Progress-dialog and message hooks that every view interface here extends.
 */
package com.cc.aiways.uiview;

public interface IBaseView {
    void showProgressDialog();

    void showProgressDialog(String str);

    void closeProgressDialog();

    void showMsg(String msg);
}
