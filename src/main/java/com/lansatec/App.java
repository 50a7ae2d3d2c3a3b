/*
 * Sets up the app-wide helpers once at process start and builds the API factory with the base
 * address and two interceptors. The nested interceptor can move matching requests to another
 * scheme, host and port taken from a system property.
 */
package com.lansatec;

import android.app.Application;

import com.corelibs.api.ApiFactory;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.lansatec.common.TokenInterceptor;
import com.lansatec.constants.Urls;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferencesHelper.init(this);
        ToastMgr.init(this);
        ApiFactory.getFactory().init(Urls.IP, new TokenInterceptor(), new ApiUrlInterceptor());
    }

    /** When the system property api.url is set, the API's requests (Urls.IP and MineApi's service host) go there instead. */
    static class ApiUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String apiUrl = System.getProperty("api.url");
            // The property is read on every request, so setting or clearing it takes effect on the
            // next call; only hosts ending in that suffix are rewritten.
            if (apiUrl != null && request.url().host().endsWith("shop.example")) {
                HttpUrl to = HttpUrl.get(apiUrl);
                // Only scheme, host and port are swapped; the path, query, method and headers of
                // the original request are kept.
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
            }
            return chain.proceed(request);
        }
    }
}
