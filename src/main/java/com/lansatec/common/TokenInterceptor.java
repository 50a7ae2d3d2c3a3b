/*
 * OkHttp interceptor that adds a token header and a type header set to android to each request
 * passing through it, then continues the chain with the rebuilt request.
 */
package com.lansatec.common;

import android.text.TextUtils;

import com.corelibs.utils.PreferencesHelper;
import com.lansatec.moudle.bean.UserBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        UserBean data = PreferencesHelper.getData(UserBean.class);
        if (data != null) {

            String token = PreferencesHelper.getData(UserBean.class).token;
            // TextUtils.isEmpty covers both null and empty, and OkHttp rejects a null header
            // value, so the token is normalized to an empty string.
            if (TextUtils.isEmpty(token)) token = "";
            builder.addHeader("token", token)
                    .addHeader("type", "android");
        } else builder
                .addHeader("token", "")
                .addHeader("type", "android");
        Request request = builder.build();
        return chain.proceed(request);
    }
}
