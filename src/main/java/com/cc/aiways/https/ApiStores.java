/*
 * Declares endpoints that ApiClient turns into RxJava Observables; each request runs when its
 * Observable is subscribed. Paths are relative to the shared base_url, so iam/... and store/...
 * resolve under the same host. @Query values go in the URL, @Body objects are serialized to JSON
 * by the Gson converter, and @Field values are form-encoded. Replies are parsed by Gson into the
 * declared type; where the type argument is Object, Gson builds maps, lists, strings and Double
 * numbers, so callers read fields by key and convert numbers themselves.
 */
package com.cc.aiways.https;

import com.cc.aiways.model.MaintainsFindBean;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.PhoneVerificationVM;
import com.cc.aiways.model.PostTokenInfo;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.ResultData;
import com.cc.aiways.model.ResultT;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.SettlementSave;
import com.cc.aiways.model.StoreDetail;
import com.cc.aiways.model.StoreInfo;
import com.cc.aiways.model.TenantByUserBean;
import com.cc.aiways.model.TokenBean;
import com.cc.aiways.model.UserCurrentBean;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Service of the field apiStores: the login calls (iam/...) used by BaseTokenPresenter and the
 * reservation board, work-order and settlement calls (store/...) used by BasePresenter.
 */
public interface ApiStores {

    // ---- 登录 (iam) ----

    /**
     * 根据登录名或手机号查询租户; the reply has no envelope.
     */
    @GET("iam/ByLoginName")
    Observable<TenantByUserBean> ByLoginName(@Query("loginName") String loginName);

    /**
     * 获取图形验证码 (PNG bytes)
     */
    @GET("iam/getImageCode")
    Observable<ResponseBody> getImageCode();

    /**
     * 手机号 + 短信验证码 + 租户, replies with the user's login name as data.
     */
    @GET("iam/iamMobileLogin")
    Observable<ResultT<Object>> iamMobileLogin(@Query("phone") String phone, @Query("code") String code,
                                               @Query("tenantId") String tenantId);

    /**
     * Token request, grant_type "password" for both logins; username is the JSON of a Username,
     * password the password, or the SMS code when the Username's loginway is "dynamic".
     */
    @FormUrlEncoded
    @POST("iam/PostTokenInfo")
    Observable<ResultT<TokenBean>> PostTokenInfo(@Field("grant_type") String grant_type,
                                                 @Field("username") String username,
                                                 @Field("password") String password);

    /**
     * 发送短信验证码, checked against the image code in the body.
     */
    @POST("iam/SmsSend")
    Observable<ResponseBody> SmsSend(@Body PhoneVerificationVM phoneVerification);

    /**
     * 当前登录用户, found by the bearer token.
     */
    @GET("iam/userCurrent")
    Observable<ResultT<UserCurrentBean>> userCurrent(@Header("Content-Type") String contentType,
                                                     @Header("Authorization") String authorization);

    // ---- 看板 (store) ----

    @GET("store/getStoreInfo")
    Observable<ResultUPS<StoreInfo>> getStoreInfo(@Query("page") int page, @Query("size") int size,
                                                  @Query("tenantId") String tenantId, @Query("day") String day,
                                                  @Query("half") String half, @Query("status") String status);

    /**
     * Identifies the order by tenantId plus orderNo and orderType; the reply data is untyped.
     */
    @GET("store/getStoreChangeStatus")
    Observable<ResultUPS<Object>> getStoreChangeStatus(@Query("tenantId") String tenantId, @Query("orderNo") String orderNo,
                                                       @Query("orderType") String orderType, @Query("status") String status);

    /**
     * The id is passed as a String here, although MaintainsFind takes an int id.
     */
    @GET("store/getStoreDetail")
    Observable<ResultUPS<StoreDetail>> getStoreDetail(@Query("tenantId") String tenantId, @Query("id") String id);

    /**
     * orderType comes first here, unlike getStoreChangeStatus where tenantId leads; arguments are
     * positional, so callers must follow this order.
     */
    @GET("store/getIntoMaintenance")
    Observable<ResultUPS<MaintenanceBean>> getIntoMaintenance(@Query("orderType") String orderType,
                                                              @Query("tenantId") String tenantId,
                                                              @Query("orderNo") String orderNo);

    /**
     * 故障原因创建
     */
    @GET("store/getCreateInfo")
    Observable<ResultUPS<PostTokenInfo>> getCreateInfo(@Query("troubleDes") String troubleDes, @Query("info") String info,
                                                       @Query("id") Integer id, @Query("status") Integer status,
                                                       @Query("problem") String problem, @Query("userName") String userName,
                                                       @Query("phone") String phone, @Query("location") String location,
                                                       @Query("orderId") String orderId, @Query("vin") String vin,
                                                       @Query("callTime") Integer callTime, @Query("plateNo") String plateNo,
                                                       @Query("type") Integer type);

    // ---- 维修工单 (store) ----

    @POST("store/create")
    Observable<ResultUPS<MaintainsFindBean>> create(@Body RepairWorkBean bean);

    /**
     * Takes the same RepairWorkBean body as create and replies with the stored MaintainsFindBean.
     */
    @POST("store/MaintainsUpdate")
    Observable<ResultUPS<MaintainsFindBean>> MaintainsUpdate(@Body RepairWorkBean bean);

    /**
     * Finds a work order by its order number instead of the numeric id that MaintainsFind uses.
     */
    @GET("store/getInfoByOrderNo")
    Observable<ResultUPS<MaintainsFindBean>> getInfoByOrderNo(@Query("tenantId") String tenantId, @Query("orderNo") String orderNo);

    /**
     * id is a primitive int, so passing a null Integer throws NullPointerException on unboxing
     * before any request is built.
     */
    @GET("store/MaintainsFind")
    Observable<ResultUPS<MaintainsFindBean>> MaintainsFind(@Query("id") int id, @Query("tenantId") String tenantId);

    /**
     * 维修班组; bzmc, gh and gz filter by team name, worker number and trade (the views send "").
     */
    @GET("store/MaintainsList")
    Observable<ResultUPS<Object>> MaintainsList(@Query("tenantId") String tenantId, @Query("bzmc") String bzmc,
                                                @Query("gh") String gh, @Query("gz") String gz);

    /**
     * Same parameters and result as repair/MaintainsGet in ApiStoresRepair, but under store/; the
     * service object the caller picks decides which endpoint is hit.
     */
    @GET("store/MaintainsGet")
    Observable<ResultUPS<MaintainsListBean>> MaintainsGet(@Query("tenantId") String tenantId, @Query("id") int id);

    /**
     * Takes a long id, unlike the int ids of MaintainsFind and MaintainsGet and the String ids of
     * the step calls below.
     */
    @GET("store/startWork")
    Observable<ResultUPS<Object>> startWork(@Query("id") long id, @Query("tenantId") String tenantId);

    /**
     * Posts the whole RepairWorkBean as JSON; only the reply's envelope is typed.
     */
    @POST("store/MaintainsApportionment")
    Observable<ResultUPS<Object>> MaintainsApportionment(@Body RepairWorkBean bean);

    /**
     * Same body type as MaintainsApportionment, so each posted step carries the full work order
     * rather than only its id.
     */
    @POST("store/MaintainsDoneaudit")
    Observable<ResultUPS<Object>> MaintainsDoneaudit(@Body RepairWorkBean bean);

    /**
     * This call, Qualitychecked, MaintainsSettlement and MaintainsDisabled all send the work-order
     * id as a String together with tenantId as query parameters.
     */
    @GET("store/MaintainsRepair")
    Observable<ResultUPS<Object>> MaintainsRepair(@Query("id") String id, @Query("tenantId") String tenantId);

    @GET("store/Qualitychecked")
    Observable<ResultUPS<Object>> Qualitychecked(@Query("id") String id, @Query("tenantId") String tenantId);

    @GET("store/MaintainsSettlement")
    Observable<ResultUPS<Object>> MaintainsSettlement(@Query("id") String id, @Query("tenantId") String tenantId);

    /**
     * Keyed by settlementNo rather than the work-order id that the neighbouring calls take.
     */
    @GET("store/payment")
    Observable<ResultUPS<Object>> payment(@Query("settlementNo") String settlementNo, @Query("tenantId") String tenantId);

    @GET("store/MaintainsDisabled")
    Observable<ResultUPS<Object>> MaintainsDisabled(@Query("id") String id, @Query("tenantId") String tenantId);

    /**
     * Unlike repair/getOrderNo in ApiStoresRepair, which takes tenantId and keyword and returns
     * typed OrderNoBean elements, this store/ variant takes vin and orderNo and leaves the data
     * untyped.
     */
    @GET("store/getOrderNo")
    Observable<ResultUPS<Object>> getOrderNo(@Query("vin") String vin, @Query("orderNo") String orderNo);

    /**
     * The only store call whose reply data is typed as ResultData; its body is the same
     * RepairWorkBean that create posts.
     */
    @POST("store/claimValidation")
    Observable<ResultUPS<ResultData>> claimValidation(@Body RepairWorkBean model);

    // ---- 结算 (store) ----

    @GET("store/SettlementOrganize")
    Observable<ResultUPS<SettlementSave>> SettlementOrganize(@Query("id") int id, @Query("tenantId") String tenantId);

    /**
     * The body is the same model type that SettlementOrganize returns as data.
     */
    @POST("store/SettlementSave")
    Observable<ResultUPS<Object>> SettlementSave(@Body SettlementSave settlementSave);
}
