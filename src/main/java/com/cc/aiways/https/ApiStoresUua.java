package com.cc.aiways.https;

import com.cc.aiways.model.ResultUPS;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Service of the field apiStores_uua: users (uua/...).
 */
public interface ApiStoresUua {

    /**
     * 服务顾问 of the tenant; size 0 means no paging, login / realName / mobile filter when not
     * empty (the views send "").
     */
    @GET("uua/ServiceUsers")
    Observable<ResultUPS<Object>> ServiceUsers(@Query("page") int page, @Query("size") int size,
                                               @Query("tenantId") String tenantId, @Query("login") String login,
                                               @Query("realName") String realName, @Query("mobile") String mobile);
}
