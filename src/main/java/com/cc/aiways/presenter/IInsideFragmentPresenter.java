/*
 * Declares image upload, file download and file-info lookup for IInsideFragmentView's presenter.
 */
package com.cc.aiways.presenter;

import com.cc.aiways.uiview.IInsideFragmentView;

import okhttp3.MultipartBody;

/**
 * Desc: 内检图片
 */
public interface IInsideFragmentPresenter extends Presenter<IInsideFragmentView> {

    /**
     * Takes an OkHttp multipart part, so the caller builds the request body.
     */
    void UpLoadImg(MultipartBody.Part file, String fileName);

    void FileDownload(final String filePath, final String fileName);

    void FileInfo(String maintId, String vin);
    
}
