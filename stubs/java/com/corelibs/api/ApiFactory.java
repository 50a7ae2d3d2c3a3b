// Stand-in for CoreLibs (not served): process-wide Retrofit factory behind BasePresenter.getApi().
//
// The Application registers the API once, before any presenter asks for a service:
//     ApiFactory.getFactory().init("https://api.shop.example/apiV1/", new TokenInterceptor());
// It builds an OkHttp 3 client with the given interceptors (in order) and Retrofit with
// GsonConverterFactory and RxJava2CallAdapterFactory. Calling init again replaces the client
// and forgets the services made so far.
package com.corelibs.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {

    private static final ApiFactory FACTORY = new ApiFactory();

    private Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ApiFactory() {
    }

    public static ApiFactory getFactory() {
        return FACTORY;
    }

    public synchronized void init(String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        services.clear();
    }

    public synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("ApiFactory.getFactory().init(baseUrl, interceptors...) was not called");
        }
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return service.cast(api);
    }
}
