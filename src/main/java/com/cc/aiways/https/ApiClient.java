/*
 * Builds one OkHttp-backed Retrofit lazily and hands out one cached proxy for each service
 * interface. All proxies share its base URL, timeouts, Gson conversion and RxJava Observable
 * adapter. Every accessor and the builder are synchronized on the class, so concurrent first calls
 * still create each object only once. The Authorization value is read on each request rather than
 * at build time, so a later login affects calls made through proxies created earlier, while
 * base_url and the SSL settings are fixed at the first build.
 */
package com.cc.aiways.https;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.utils.StrHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for all five services, built on first use from the base_url string resource.
 * Requests carry the Authorization that login stored in AiwaysApplication, unless the call sets
 * its own.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static ApiStores apiStores;
    private static ApiStoresPublic apiStoresPublic;
    private static ApiStoresRepair apiStoresRepair;
    private static ApiStoresUua apiStoresUua;
    private static ApiStoresFileUp apiStoresFileUp;

    /**
     * The accessors call this while already holding the class lock; Java locks are re-entrant, so
     * the nested call does not block.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String authorization = AiwaysApplication.getInstance().Authorization;
                            // Adds the stored token only when one exists and the call has not set
                            // the header itself, so the explicit @Header argument of userCurrent
                            // wins; an empty stored value sends no header.
                            if (!StrHelper.isEmpty(authorization) && request.header("Authorization") == null) {
                                request = request.newBuilder().header("Authorization", authorization).build();
                            }
                            return chain.proceed(request);
                        }
                    });
            // When sslParams is set, its socket factory and trust manager replace the platform
            // defaults for every service.
            if (AiwaysApplication.sslParams != null) {
                builder.sslSocketFactory(AiwaysApplication.sslParams.sSLSocketFactory, AiwaysApplication.sslParams.trustManager);
            }
            // The base URL is a string resource read once here; Retrofit requires it to end with
            // "/" so that the services' relative paths resolve under it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AiwaysApplication.getInstance().getString(R.string.base_url))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized ApiStores apiStores() {
        if (apiStores == null) {
            apiStores = retrofit().create(ApiStores.class);
        }
        return apiStores;
    }

    public static synchronized ApiStoresPublic apiStoresPublic() {
        if (apiStoresPublic == null) {
            apiStoresPublic = retrofit().create(ApiStoresPublic.class);
        }
        return apiStoresPublic;
    }

    public static synchronized ApiStoresRepair apiStoresRepair() {
        if (apiStoresRepair == null) {
            apiStoresRepair = retrofit().create(ApiStoresRepair.class);
        }
        return apiStoresRepair;
    }

    public static synchronized ApiStoresUua apiStoresUua() {
        if (apiStoresUua == null) {
            apiStoresUua = retrofit().create(ApiStoresUua.class);
        }
        return apiStoresUua;
    }

    public static synchronized ApiStoresFileUp apiStoresFileUp() {
        if (apiStoresFileUp == null) {
            apiStoresFileUp = retrofit().create(ApiStoresFileUp.class);
        }
        return apiStoresFileUp;
    }
}
