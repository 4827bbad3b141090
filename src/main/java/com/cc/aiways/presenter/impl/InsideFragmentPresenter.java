/*
 * Presenter that uploads, queries and downloads files through the apiStores_fileUp service and
 * reports to an IInsideFragmentView. Each call shows the progress dialog, subscribes with
 * addSubscription and closes the dialog in onCompleted. Upload uses the SubscriberCallBackImg
 * wrapper with a bare UploadImgBean callback, while the info and download calls use
 * SubscriberCallPublic.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallBackImg;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.UploadImgBean;
import com.cc.aiways.presenter.IInsideFragmentPresenter;
import com.cc.aiways.uiview.IInsideFragmentView;
import com.google.gson.Gson;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class InsideFragmentPresenter extends BasePresenterPublic<IInsideFragmentView> implements IInsideFragmentPresenter {

    public InsideFragmentPresenter(IInsideFragmentView view) {
        attachView(view);

    }

    /**
     * 文件上传
     * @param file
     * @param type
     */

    @Override
    public void UpLoadImg(MultipartBody.Part file, String type) {
        view.showProgressDialog();

        // The callback is typed UploadImgBean directly rather than a ResultUPS wrapper, so the
        // whole response is what showUpLoadImg receives.
        addSubscription(apiStores_fileUp.UploadImg(file, type), new SubscriberCallBackImg<>(new APICallbackPublic<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean model) {
                view.showUpLoadImg(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }

    /**
     * 文件信息
     * @param fileId
     * @param type
     */

    @Override
    public void FileInfo(String fileId, String type) {
        view.showProgressDialog();

        // The response is taken as a plain Object, and only failures reach the view, through
        // showMsg.
        addSubscription(apiStores_fileUp.FileInfo(fileId, type), new SubscriberCallPublic<>(new APICallbackPublic<Object>() {
            @Override
            public void onSuccess(Object model) {

            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /***
     * 文件下载
     * @param fileId
     * @param type
     */
    @Override
    public void FileDownload(String fileId, String type) {

        view.showProgressDialog();

        addSubscription(apiStores_fileUp.FileDownload(fileId, type), new SubscriberCallPublic<>(new APICallbackPublic<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                Gson gson = new Gson();
                // Concatenating the ResponseBody logs its object description, and the downloaded
                // bytes are not read in this callback.
                Log.i("AiwaysLogInfo === > ", "下载图片 === " + model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }


}
