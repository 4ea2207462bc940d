/*
 * OkHttp interceptor that adds app version and platform headers to every request, plus an
 * Authorization header whenever a user token is stored.
 */
package com.pelletix.pay.config;

import android.text.TextUtils;

import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.AppGlobals;
import com.galnomex.libcommon.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on each request, so login or logout takes effect on the next call
        // without rebuilding the client.
        String token = UserManager.get().getToken();
        // header() replaces any existing value with the same name instead of adding a second one.
        Request.Builder builder = chain.request()
                .newBuilder()
                .header("Xversion", AppUtils.getVerName(AppGlobals.getApplication()))
                .header("Xplatform", "android");

        // With a null or empty token, the request is sent without an Authorization header.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", token);
        }
        return chain.proceed(builder.build());
    }
}
