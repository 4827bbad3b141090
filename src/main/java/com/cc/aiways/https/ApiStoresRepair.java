/*
 * Declares the repair/... endpoints that ApiClient.apiStoresRepair() turns into RxJava Observables
 * on the shared Retrofit. Every reply is wrapped in ResultUPS; a concrete type argument makes Gson
 * build that model, while Object leaves the data as maps, lists and Double numbers. List element
 * types are declared where callers read elements as models, because a list of Object would hold
 * maps instead. Retrofit leaves a null @Query argument out of the URL, while an empty string is
 * sent as an empty parameter. @Body values, including the bare List of stock entries, are sent as
 * JSON.
 */
package com.cc.aiways.https;

import com.cc.aiways.model.AccessoriesStockInfo;
import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.ContractAll;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.model.HJListBean;
import com.cc.aiways.model.LastTimeBean;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.MealGetOneBean;
import com.cc.aiways.model.OrderNoBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.ReceptionBean;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.TraceBean;
import com.cc.aiways.model.Validation;
import com.cc.aiways.model.ValidationBean;
import com.cc.aiways.model.WarningBean;
import com.cc.aiways.model.YuYueOrderBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Service of the field apiStores_repair: reservations, receptions, work-order lists, customers,
 * items, parts, stock and claims (repair/...).
 */
public interface ApiStoresRepair {

    // ---- 客户 / 车辆 ----

    /**
     * 匹配车主信息 by phone, plate or VIN (empty ones are not used).
     */
    @GET("repair/vehCustomerSearch")
    Observable<ResultUPS<Object>> vehCustomerSearch(@Query("mobile") String mobile, @Query("licensePlateNo") String licensePlateNo,
                                                    @Query("vin") String vin);

    /**
     * Needs only the VIN; the data is typed LastTimeBean.
     */
    @GET("repair/SearchLastTimeVin")
    Observable<ResultUPS<LastTimeBean>> SearchLastTimeVin(@Query("vin") String vin);

    /**
     * Needs only the VIN and returns a typed WarningBean, while serviceWarning also takes orderNo
     * and leaves its data untyped.
     */
    @GET("repair/warning")
    Observable<ResultUPS<WarningBean>> warning(@Query("vin") String vin);

    @GET("repair/serviceWarning")
    Observable<ResultUPS<Object>> serviceWarning(@Query("vin") String vin, @Query("orderNo") String orderNo);

    /**
     * activityCode comes before vin here, the reverse of serviceWarning's vin-then-orderNo order;
     * arguments are positional.
     */
    @GET("repair/ServiceSearch")
    Observable<ResultUPS<Object>> ServiceSearch(@Query("activityCode") String activityCode, @Query("vin") String vin);

    // ---- 预约 ----

    @POST("repair/appointmentCreate")
    Observable<ResultUPS<Object>> appointmentCreate(@Body YuYueOrderBean yuYueOrderBean);

    /**
     * Returns the same TraceBean type that trace posts.
     */
    @GET("repair/details")
    Observable<ResultUPS<TraceBean>> details(@Query("orderNo") String orderNo, @Query("orderType") String orderType,
                                             @Query("tenantId") String tenantId);

    /**
     * Posts a TraceBean as JSON and replies with a TraceBean in data.
     */
    @POST("repair/trace")
    Observable<ResultUPS<TraceBean>> trace(@Body TraceBean traceBean);

    /**
     * 服务流水调取: reservation orders of the tenant matching keyword. Declared with the element
     * type, since OrderYYAdapter reads the elements as OrderNoBean.
     */
    @GET("repair/getOrderNo")
    Observable<ResultUPS<List<OrderNoBean>>> getOrderNo(@Query("tenantId") String tenantId, @Query("keyword") String keyword);

    /**
     * Unlike getOrderNo, its data is untyped, and vin comes before tenantId.
     */
    @GET("repair/orderVin")
    Observable<ResultUPS<Object>> orderVin(@Query("vin") String vin, @Query("tenantId") String tenantId);

    // ---- 接车 / 环检 ----

    @POST("repair/getReceptionSave")
    Observable<ResultUPS<Object>> getReceptionSave(@Body ReceptionBean receptionBean);

    /**
     * opened: "N" 未开单, "Y" 已开单.
     */
    @GET("repair/receptionPage")
    Observable<ResultUPS<HJListBean>> receptionPage(@Query("page") int page, @Query("size") int size,
                                                    @Query("tenantId") String tenantId, @Query("opened") String opened);

    // ---- 工单列表 ----

    @GET("repair/getContractAll")
    Observable<ResultUPS<ContractAllBean>> getContractAll(@Query("maintainType") String maintainType, @Query("status") String status,
                                                          @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                          @Query("sort") String sort, @Query("page") int page, @Query("size") int size);

    /**
     * Same seven parameters in the same order as getContractAll, with the same ContractAllBean
     * result; only the path differs.
     */
    @GET("repair/getContractUnfinished")
    Observable<ResultUPS<ContractAllBean>> getContractUnfinished(@Query("maintainType") String maintainType, @Query("status") String status,
                                                                 @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                 @Query("sort") String sort, @Query("page") int page, @Query("size") int size);

    /**
     * Identical parameters and ContractAllBean result as getContractUnfinished, under its own
     * path.
     */
    @GET("repair/getContractFinished")
    Observable<ResultUPS<ContractAllBean>> getContractFinished(@Query("maintainType") String maintainType, @Query("status") String status,
                                                               @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                               @Query("sort") String sort, @Query("page") int page, @Query("size") int size);

    /**
     * Same parameters as getContractAll, but the data is typed ContractAll rather than
     * ContractAllBean, so callers handle a different model.
     */
    @GET("repair/ContractAll_PC")
    Observable<ResultUPS<ContractAll>> ContractAll_PC(@Query("maintainType") String maintainType, @Query("status") String status,
                                                      @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                      @Query("sort") String sort, @Query("page") int page, @Query("size") int size);

    // ---- 班组 ----

    @GET("repair/MaintainsList")
    Observable<ResultUPS<Object>> MaintainsList(@Query("tenantId") String tenantId, @Query("bzmc") String bzmc,
                                                @Query("gh") String gh, @Query("gz") String gz);

    /**
     * Mirrors store/MaintainsGet in ApiStores; id is a primitive int, so it cannot be passed as
     * null.
     */
    @GET("repair/MaintainsGet")
    Observable<ResultUPS<MaintainsListBean>> MaintainsGet(@Query("tenantId") String tenantId, @Query("id") int id);

    // ---- 项目 / 配件 / 套餐 ----

    @GET("repair/getSelectProject")
    Observable<ResultUPS<Object>> getSelectProject(@Query("code") String code, @Query("name") String name,
                                                   @Query("tenantId") String tenantId);

    /**
     * tenantId comes first here, whereas getSelectProject puts code and name first; both return
     * untyped data.
     */
    @GET("repair/getSelectMaterial")
    Observable<ResultUPS<Object>> getSelectMaterial(@Query("tenantId") String tenantId, @Query("code") String code,
                                                    @Query("name") String name);

    /**
     * Searches by name only; name comes before tenantId.
     */
    @GET("repair/getSelectMaterialName")
    Observable<ResultUPS<Object>> getSelectMaterialName(@Query("name") String name, @Query("tenantId") String tenantId);

    /**
     * Fetches one entry by code, typed as MealGetOneBean.
     */
    @GET("repair/setGetOne")
    Observable<ResultUPS<MealGetOneBean>> setGetOne(@Query("code") String code, @Query("tenantId") String tenantId);

    /**
     * 工时: the items go as the body, the service-pack type as a query parameter.
     */
    @POST("repair/workHours")
    Observable<ResultUPS<Object>> workHours(@Query("servicePack") String servicePack, @Body ProjectListVM itemsVms);

    /**
     * 库存: the full AccessoriesStockInfo list goes as the body, the stock type ("LOCAL" or
     * "CHANNEL") as a query parameter.
     */
    @POST("repair/getAccessStockInfo")
    Observable<ResultUPS<Object>> getAccessStockInfo(@Body List<AccessoriesStockInfo> stockList, @Query("stockType") String stockType);

    // ---- 索赔 ----

    /**
     * 索赔预申请单 not used yet. Declared with the element type, since SPDActivity and
     * SetWorkActivity read the elements as ClaimapplyUnused.
     */
    @GET("repair/claimapplyUnused")
    Observable<ResultUPS<List<ClaimapplyUnused>>> claimapplyUnused(@Query("vin") String vin, @Query("partCode") String partCode,
                                                                   @Query("orderNo") String orderNo, @Query("tenantId") String tenantId);

    /**
     * Posts a ValidationBean as JSON and returns Validation in data; store/claimValidation in
     * ApiStores is a separate endpoint that takes a RepairWorkBean.
     */
    @POST("repair/validation")
    Observable<ResultUPS<Validation>> validation(@Body ValidationBean itemsVms);
}
