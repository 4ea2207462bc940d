/*
 * Base builder for one HTTP call: it collects the URL, headers, form parameters, a response Type
 * and a cache mode, and subclasses turn that into an okhttp3 request through generateRequest.
 * execute() runs the call on the caller's thread and returns a BaseResult, while execute(callback)
 * enqueues it and posts every callback to the main thread. Both paths parse text through
 * ApiService.convert in parseResponse, which also writes successful text to a CacheManager keyed
 * by URL plus parameters. In the cache-reading modes the cached entry is parsed before the network
 * is tried.
 */
package com.fensadex.libnetwork;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.fensadex.libnetwork.cache.CacheManager;
import com.fensadex.libnetwork.cache.NetCacheEntity;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class Request<T, R extends Request> {

    /**
     * Source-only annotation that lets lint check that setCacheState receives one of the four
     * constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CACHE_ONLY, CACHE_FIRST, NET_ONLY, NET_CACHE})
    public @interface CacheState {

    }

    public static final int CACHE_ONLY = 1;
    public static final int CACHE_FIRST = 2;
    public static final int NET_ONLY = 3;
    public static final int NET_CACHE = 4;

    /**
     * NET_ONLY by default, so nothing is read from or written to the cache unless setCacheState
     * changes it.
     */
    private int currentCacheType = NET_ONLY;

    protected String url;
    protected Type type;
    protected HashMap<String, String> headers = new HashMap<>();
    protected HashMap<String, Object> params = new HashMap<>();

    private CacheManager cacheManager;


    /**
     * The base URL is read from ApiService at this moment and joined by plain concatenation, e.g.
     * base "/v1" and url "/list" give "/v1/list".
     */
    public Request(String url) {
        this.url = ApiService.getBaseUrl() + url;
    }

    public Request(String baseUrl, String url) {
        this.url = baseUrl + url;
    }


    /**
     * Returns this cast to R, so chained calls keep the subclass type; the other setters below do
     * the same.
     */
    public R setCacheState(@CacheState int cacheState) {
        this.currentCacheType = cacheState;
        return (R) this;
    }


    public R addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return (R) this;
    }

    /**
     * Replaces the map instead of merging. Earlier headers are dropped; later addHeader calls write
     * into a copy, so the map passed here stays unchanged.
     */
    public R addHeaders(HashMap<String, String> headers) {
        this.headers = new HashMap<>(headers);
        return (R) this;
    }

    public R addParams(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return (R) this;
    }

    public R responseType(Type type) {
        this.type = type;
        return (R) this;
    }

    public R responseType(Class type) {
        this.type = type;
        return (R) this;
    }


    /**
     * Needs an explicit response type because no callback is available to read one from; without
     * it the method returns an error with code -1000 and makes no call. Only CACHE_ONLY returns
     * the cached parse; in the other modes the HTTP response decides the result, and a non-2xx
     * status comes back as its code and message.
     */
    public BaseResult<T> execute() {
        try {
            if (type == null) {
                return BaseResult.createError("同步请求需指明解析type", -1000);
            }
            if (currentCacheType == CACHE_ONLY || currentCacheType == CACHE_FIRST) {
                NetCacheEntity netCacheEntity = readDbCache();
                BaseResult<T> result = parseResponse(netCacheEntity.jsonContent, null);
                if (currentCacheType == CACHE_ONLY) {
                    return result;
                }
            }

            Response response = getCall().execute();
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, so this branch needs no separate
                // close.
                String body = response.body().string();
                return parseResponse(body, null);
            } else {
                response.close();
                return BaseResult.createError(response.message(), response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return BaseResult.createError(e.getMessage(), -1000);
        }
    }


    public void execute(BaseResultCallBack callBack) {
        if (callBack == null) {
            return;
        }
        // The cache is read on the calling thread before the call is enqueued.
        if (currentCacheType == CACHE_ONLY || currentCacheType == CACHE_FIRST) {
            NetCacheEntity netCacheEntity = readDbCache();
            BaseResult<T> result = parseResponse(netCacheEntity.jsonContent, callBack);
            // CACHE_ONLY delivers the cached parse as it is; CACHE_FIRST delivers a cached success
            // first, then the network result follows.
            if (currentCacheType == CACHE_ONLY || result.success) {
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(result);
                    }
                });
            }
            if (currentCacheType == CACHE_ONLY) {
                return;
            }
        }

        // onResponse and onFailure run on an OkHttp thread, so parsing happens there and only the
        // callback invocations are posted to the main thread.
        getCall().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String body = response.body().string();
                    //将耗时的任务 放在后台线程中执行 ，为了在主线程 使用可以在主线程中执行
                    final BaseResult<T> result = parseResponse(body, callBack);
                    if (result == null) {
                        ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFaild(response.code(), response.message());
                            }
                        });

                    } else {
                        if (result.success) {
                            ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onSuccess(result);
                                }
                            });
                            if (currentCacheType == NET_CACHE) {
                                insertCache(body);
                            }
                        } else {
                            ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // A body that parsed but carries a nonzero code is reported
                                    // with that code and desc from the JSON, e.g. code 401 from
                                    // the body even though the HTTP status was 200.
                                    callBack.onFaild(result.code, result.desc);
                                }
                            });
                        }
                    }
                } else {
                    // The fresh BaseResult carries the HTTP status and message.
                    response.close();
                    final BaseResult<T> result = new BaseResult<T>();
                    result.success = false;
                    result.code = response.code();
                    result.desc = response.message();
                    ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFaild(result.code, result.desc);
                        }
                    });

                }
                // Posted after the result callback on the same main-thread executor, so onFinish
                // runs after onSuccess or onFaild for this response.
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFinish();
                    }
                });

            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // No HTTP status exists here, so code keeps BaseResult's default and desc holds
                // the exception message.
                final BaseResult<T> result = new BaseResult<T>();
                result.success = false;
                result.desc = e.getMessage();
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFaild(result.code, result.desc);
                    }
                });
                ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFinish();
                    }
                });

            }
        });
    }


    /**
     * Enqueues the call and closes whatever response arrives without reading its body; neither
     * outcome is reported to a caller.
     */
    public void executeDownLoad() {
        getCall().enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                response.isSuccessful();
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                final BaseResult<T> result = new BaseResult<T>();
                result.success = false;
                result.desc = e.getMessage();

            }
        });
    }


    private void insertCache(String content) {
        if (cacheManager == null) {
            cacheManager = new CacheManager();
        }
        // The key is built from the URL and the current params, so readDbCache finds this entry
        // only when both match.
        String key = UrlUtil.generateUrl(url, params);
        cacheManager.insertEntity(NetCacheEntity.create(key, content));

    }

    private NetCacheEntity readDbCache() {
        if (cacheManager == null) {
            cacheManager = new CacheManager();
        }
        String key = UrlUtil.generateUrl(url, params);
        return cacheManager.findNetCacheByUrl(key);

    }


    /**
     * Chooses the target type in this order: the callback's generic argument, then the type set by
     * responseType, else an error text. The callback's type comes from the first interface its
     * class implements, so it has to be a class such as an anonymous BaseResultCallBack<Foo>;
     * otherwise the cast or the index throws and is caught here. Any nonzero code marks the result
     * failed, e.g. a body with code 0 stays a success and one with code 5 does not.
     */
    private BaseResult<T> parseResponse(String response, BaseResultCallBack callBack) {
        BaseResult<T> result = new BaseResult<>();
        try {
            if (callBack != null) {
                //获取接口类上的泛型
                Type superClass = callBack.getClass().getGenericInterfaces()[0];
                Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
                result = (BaseResult<T>) ApiService.convert.convert(response, type);
            } else if (this.type != null) {
                result = (BaseResult<T>) ApiService.convert.convert(response, this.type);
            } else {
                result.desc = "parseResponse: 无法解析 ， url = " + url;
            }
            if (result.code != 0) {
                result.success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.desc = e.getMessage();
        }
        // When caching is on, text that parsed to a success is written back, including text read
        // from the cache; an error or unparseable body keeps the earlier entry.
        if (currentCacheType != NET_ONLY && result.success) {
            insertCache(response);
        }
        return result;
    }

    protected Call getCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        //添加请求头
        for (String key : headers.keySet()) {
            // requireNonNull throws a NullPointerException for a header whose value is null, so
            // such a header stops the call from being built.
            builder.addHeader(key, Objects.requireNonNull(headers.get(key)));
        }
        okhttp3.Request request = generateRequest(builder);
        // Uses the shared client from ApiService, which exists only after its three-argument init
        // has run.
        return ApiService.httpClient.newCall(request);
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

}
