/*
 * Lazily builds one Retrofit on HttpUtil's client, so all services share its timeouts and redirect
 * interceptor. Gson converts bodies, and the RxJava 2 adapter lets service methods return
 * Observable<HttpResult<T>> for BaseObserver.
 */
package com.ralvidex.basemodule.request;

import com.ralvidex.basemodule.BaseConstants;
import com.ralvidex.basemodule.http.HttpUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: BaseConstants.BASE_URL, Gson bodies, RxJava 2 Observables, over
 * HttpUtil's shared client.
 */
public class HttpRetrofit {

    /**
     * volatile plus the two null checks in getInstance let concurrent first callers see one fully
     * built instance.
     */
    private static volatile HttpRetrofit instance;

    private final Retrofit retrofit;

    private HttpRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseConstants.BASE_URL)
                .client(HttpUtil.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static HttpRetrofit getInstance() {
        if (instance == null) {
            synchronized (HttpRetrofit.class) {
                if (instance == null) {
                    instance = new HttpRetrofit();
                }
            }
        }
        return instance;
    }

    /**
     * Implementation of a Retrofit service interface.
     */
    public <T> T getApi(Class<T> service) {
        // Builds a new proxy on each call; callers may keep the result, which stays bound to this
        // single Retrofit.
        return retrofit.create(service);
    }
}
