package com.cc.aiways.https;

import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.WxlxAndJssxBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Service of the field apiStores_public: dictionaries (public/...).
 */
public interface ApiStoresPublic {

    /**
     * 字典项查询: the entries (dictKey, value) seeded under key for the tenant.
     */
    @GET("public/parentKey")
    Observable<ResultUPS<Object>> parentKey(@Query("tenantId") String tenantId, @Query("key") String key);

    /**
     * 维修类型 with their 结算属性. Declared with the element type, since AppealFragment keeps the
     * list as ArrayList<WxlxAndJssxBean>.
     */
    @GET("public/WxlxAndJssx")
    Observable<ResultUPS<List<WxlxAndJssxBean>>> WxlxAndJssx(@Query("tenantId") String tenantId, @Query("key") String key);

    @GET("public/MaintainType")
    Observable<ResultUPS<Object>> MaintainType(@Query("type") int type);
}
