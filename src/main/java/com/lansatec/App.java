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

    /** When the system property api.url is set, requests for Urls.IP go to that address instead. */
    static class ApiUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String apiUrl = System.getProperty("api.url");
            String url = request.url().toString();
            if (apiUrl != null && url.startsWith(Urls.IP)) {
                request = request.newBuilder().url(HttpUrl.get(apiUrl + url.substring(Urls.IP.length()))).build();
            }
            return chain.proceed(request);
        }
    }
}
