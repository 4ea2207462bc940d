/*
 * Holds the process-wide network settings in static fields: a base URL, a response converter,
 * default headers and a shared OkHttpClient. init must run before requests are built, because
 * Request reads the base URL in its constructor and getCall uses httpClient. Only the
 * three-argument init builds that client. get, downLoad and post create request builders and copy
 * the current default headers into them, so headers set later do not reach requests already
 * created.
 */
package com.fensadex.libnetwork;

import com.fensadex.libnetwork.convert.DefConvertIml;
import com.fensadex.libnetwork.convert.IConvert;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiService<T> {

    /**
     * Default headers copied into each request made by get, downLoad or post; setHeaders replaces
     * the map as a whole.
     */
    private static HashMap<String, String> headers = new HashMap<>();

    /**
     * Sets only baseUrl and convert, falling back to DefConvertIml when convert is null;
     * httpClient is left as it was.
     */
    public static void init(String baseUrl, IConvert convert) {
        ApiService.baseUrl = baseUrl;
        if (convert == null) {
            ApiService.convert = new DefConvertIml();
        } else {
            ApiService.convert = convert;
        }
    }

    public static void init(String baseUrl, IConvert convert, Interceptor interceptor) {
        ApiService.baseUrl = baseUrl;
        if (headers != null) {
            ApiService.headers = headers;
        }
        if (convert == null) {
            ApiService.convert = new DefConvertIml();
        } else {
            ApiService.convert = convert;
        }
        // The logging interceptor is added first, so a caller's interceptor comes after it in the
        // chain.
        // BASIC logs the request line and status only, so bodies and headers (passwords, tokens)
        // stay out of the log.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Read, write and connect each get a 5 second timeout, so a call that stalls in any phase
        // ends in onFailure or an IOException.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // 设置超时时间为5s
                .readTimeout(5, TimeUnit.SECONDS) //读取超时
                .writeTimeout(5, TimeUnit.SECONDS) //写入超时
                .connectTimeout(5, TimeUnit.SECONDS) //连接超时
                .addInterceptor(logInterceptor);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        httpClient = builder.build();
    }

    public static void setHeaders(HashMap<String, String> headers) {
        ApiService.headers = headers;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    private static String baseUrl;
    protected static IConvert convert;

    protected static OkHttpClient httpClient;

    /**
     * Static headers are attached only when non-empty; the request keeps its own copy.
     */
    public static <T> GetRequest<T> get(String url) {
        GetRequest<T> request = new GetRequest<>(url);
        if (headers != null && !headers.isEmpty()) {
            request.addHeaders(headers);
        }
        return request;
    }

    /**
     * Builds the same GetRequest as get, with the default headers copied in; how it runs depends
     * on which execute method the caller picks, such as executeDownLoad.
     */
    public static <T> GetRequest<T> downLoad(String url) {
        GetRequest<T> request = new GetRequest<>(url);
        if (headers != null && !headers.isEmpty()) {
            request.addHeaders(headers);
        }
        return request;
    }

    public static PostRequest post(String url) {
        PostRequest<Object> request = new PostRequest<>(url);
        if (headers != null && !headers.isEmpty()) {
            request.addHeaders(headers);
        }
        return request;
    }
}
