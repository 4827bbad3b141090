/*
 * Extends IBaseView with two argument-less notifications and a callback receiving an
 * UploadImgBean.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.UploadImgBean;

public interface IInsideFragmentView extends IBaseView {
    void showFileInfo();

    void showDownload();

    void showUpLoadImg(UploadImgBean uploadImgBean);
}
