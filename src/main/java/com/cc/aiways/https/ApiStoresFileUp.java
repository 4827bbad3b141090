package com.cc.aiways.https;

import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.UploadImgBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Service of the field apiStores_fileUp: files (file/...).
 */
public interface ApiStoresFileUp {

    /**
     * 文件上传: the caller builds the "file" part; type (the tenant id) goes as a query parameter.
     * The reply is a bare UploadImgBean.
     */
    @Multipart
    @POST("file/UploadImg")
    Observable<UploadImgBean> UploadImg(@Part MultipartBody.Part file, @Query("type") String type);

    @GET("file/FileInfo")
    Observable<ResultUPS<Object>> FileInfo(@Query("fileId") String fileId, @Query("type") String type);

    @GET("file/FileDownload")
    Observable<ResponseBody> FileDownload(@Query("fileId") String fileId, @Query("type") String type);
}
