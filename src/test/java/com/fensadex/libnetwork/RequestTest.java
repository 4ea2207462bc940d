/*
 * Tests the network library's requests against a local MerchantBackend. The JVM HTTP proxy
 * properties route traffic for the fixed base URL to that backend. Asynchronous callbacks append
 * each outcome to the shared events list and assert they run on the main looper. awaitFinish pumps
 * the Robolectric main looper until a "finish" entry appears. The tests cover typed results,
 * backend and HTTP failures, logging, per-request headers, synchronous execution and the cache
 * modes.
 */
package com.fensadex.libnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.pelletix.pay.entity.AccountBalanceEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backend.MerchantBackend;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * A fresh backend for each test, since JUnit creates a new instance per test method.
     */
    private final MerchantBackend backend = new MerchantBackend();
    /**
     * Ordered callback outcomes: result data, "code message" strings for failures, and "finish".
     * Tests compare them by position.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // With the backend as the HTTP proxy, requests for the base URL's host reach the local
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.start()));
        ApiService.init("http://api.paydemo.example/", null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend and clears the proxy properties, so later tests do not route through a
        // stopped port.
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void postAndGetDeliverTypedDataThenFinishOnMainThread() {
        login("123456").execute(jsonCallBack());
        awaitFinish();
        String token = ((JSONObject) events.get(0)).getString("token");
        assertEquals("finish", events.get(1));

        // Without the clear, awaitFinish would return at once on the first request's "finish".
        events.clear();
        ApiService.get("merchant/getAccountBalance").addHeader("Authorization", token).execute(balanceCallBack());
        awaitFinish();
        assertEquals(1000.0, ((AccountBalanceEntity) events.get(0)).avlBalance, 0);
        assertEquals("finish", events.get(1));
    }

    @Test
    public void backendErrorReachesOnFaildWithItsDesc() {
        login("wrong").execute(jsonCallBack());
        awaitFinish();
        assertEquals(Arrays.asList("1 账号或密码错误", "finish"), events);
    }

    @Test
    public void httpErrorAndUnreachableServerReachOnFaild() throws Exception {
        ApiService.get("no/such/path").execute(jsonCallBack());
        awaitFinish();
        assertEquals(Arrays.asList("404 Not Found", "finish"), events);

        events.clear();
        backend.stop();
        login("123456").execute(jsonCallBack());
        awaitFinish();
        assertTrue(events.get(0).toString().startsWith("0 Failed to connect"));
        assertEquals("finish", events.get(1));
    }

    @Test
    public void logKeepsRequestLinesButNoBodies() {
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        try {
            login("123456").execute(jsonCallBack());
            awaitFinish();
        } finally {
            // Removed in finally so the handler never stays attached to the shared logger after a
            // failure.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        }
        assertTrue(logged.toString(), logged.stream().anyMatch(line -> line.contains("user/login")));
        assertFalse(logged.toString(), logged.stream().anyMatch(line -> line.contains("123456") || line.contains("token")));
    }

    @Test
    public void headerAddedToOneRequestStaysOffLaterOnes() {
        HashMap<String, String> shared = new HashMap<>();
        shared.put("App", "pay");
        ApiService.setHeaders(shared);
        try {
            ApiService.get("merchant/getAccountBalance").addHeader("Authorization", "t1");
            assertEquals(Collections.singletonMap("App", "pay"), ApiService.post("user/login").headers);
        } finally {
            // ApiService headers are static and outlive this test, so they are reset even when the
            // assertion fails.
            ApiService.setHeaders(new HashMap<>());
        }
    }

    @Test
    public void syncExecuteNeedsResponseType() {
        BaseResult<JSONObject> untyped = login("123456").execute();
        assertEquals(-1000, untyped.code);
        assertEquals("同步请求需指明解析type", untyped.desc);

        BaseResult<JSONObject> typed = login("123456").responseType(JSONObject.class).execute();
        assertTrue(typed.success);
        assertNotNull(typed.data.getString("token"));
    }

    @Test
    public void netCacheBodyIsServedByCacheOnlyWithoutNetwork() throws Exception {
        checkVersion().setCacheState(Request.NET_CACHE).execute();
        backend.stop();
        BaseResult<JSONObject> cached = checkVersion().setCacheState(Request.CACHE_ONLY).execute();
        assertEquals(8, cached.data.getIntValue("versionNumber"));
    }

    @Test
    public void cacheKeepsLastGoodBodyAndCacheFirstDeliversItBeforeTheNetwork() throws Exception {
        BaseResult<JSONObject> login = login("123456").responseType(JSONObject.class).execute();
        balance(login.data.getString("token")).setCacheState(Request.NET_CACHE).execute();
        balance("expired").setCacheState(Request.NET_CACHE).execute();
        BaseResult<JSONObject> cached = balance("none").setCacheState(Request.CACHE_ONLY).execute();
        assertEquals(1000, cached.data.getIntValue("avlBalance"));

        checkVersion().setCacheState(Request.NET_CACHE).execute();
        // Makes the network answer differ from the cached one, so delivery order can be seen.
        backend.latestVersion = 9;
        checkVersion().setCacheState(Request.CACHE_FIRST).execute(jsonCallBack());
        awaitFinish();
        assertEquals(8, ((JSONObject) events.get(0)).getIntValue("versionNumber"));
        assertEquals(9, ((JSONObject) events.get(1)).getIntValue("versionNumber"));
        assertEquals("finish", events.get(2));
    }

    private Request<JSONObject, ?> balance(String token) {
        return ApiService.<JSONObject>get("merchant/getAccountBalance").addHeader("Authorization", token)
                .responseType(JSONObject.class);
    }

    /**
     * No responseType here: asynchronous callers rely on the callback's type, and synchronous
     * callers add responseType themselves.
     */
    private Request<JSONObject, ?> login(String password) {
        return ApiService.post("user/login").addParams("phoneNumber", MerchantBackend.PHONE)
                .addParams("password", password).addParams("deviceName", "robolectric");
    }

    private Request<JSONObject, ?> checkVersion() {
        return ApiService.post("user/checkVersion").addParams("version", 8).responseType(JSONObject.class);
    }

    /**
     * Up to 1000 rounds of 10 ms (about 10 s). Idling the main looper delivers posted callbacks,
     * and sleeping lets the network thread progress. On timeout it returns quietly, and the
     * following assertions fail.
     */
    private void awaitFinish() {
        for (int i = 0; i < 1000 && !events.contains("finish"); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void record(Object event) {
        // Fails the test if any callback is delivered off the main thread.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        events.add(event);
    }

    private BaseResultCallBack<JSONObject> jsonCallBack() {
        return new BaseResultCallBack<JSONObject>() {
            @Override
            public void onSuccess(BaseResult<JSONObject> result) {
                record(result.data);
            }

            @Override
            public void onFaild(int code, String message) {
                // For example "404 Not Found" or "1 " followed by the backend's description.
                record(code + " " + message);
            }

            @Override
            public void onFinish() {
                record("finish");
            }
        };
    }

    private BaseResultCallBack<AccountBalanceEntity> balanceCallBack() {
        return new BaseResultCallBack<AccountBalanceEntity>() {
            @Override
            public void onSuccess(BaseResult<AccountBalanceEntity> result) {
                record(result.data);
            }

            @Override
            public void onFaild(int code, String message) {
                record(code + " " + message);
            }

            @Override
            public void onFinish() {
                record("finish");
            }
        };
    }
}
