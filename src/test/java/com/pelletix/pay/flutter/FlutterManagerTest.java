/*
 * Runs the app against the backend through AppTest. Before each test it logs in, storing the token
 * and merchant info, and builds a resumed host activity. The tests check that routes open Flutter
 * pages on the cached engine and send the parameter JSON both as an intent extra and as a
 * "callFlutter" method-channel call. They also check that the parameter carries the current token,
 * that a destroyed host gets a toast and no new activity, and that startFlutterMain2 opens a plain
 * FlutterActivity on the given engine.
 */
package com.pelletix.pay.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;

public class FlutterManagerTest extends AppTest {
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        // Stores the token that createParameter later embeds in the JSON.
        StartApp.logIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @Test
    public void flutterMainOpensCachedEngineAndSendsParameters() throws Exception {
        // The engine is already cached before any Flutter page opens.
        assertNotNull(FlutterEngineCache.getInstance().get(FlutterManager.KEY_ENGINE_ID));
        List<MethodCall> sent = StartApp.flutterPage().callsSentTo(FlutterManager.KEY_METHODCHANNEL_NAME);
        // Clears the calls recorded so far, so only the call caused by the route below is counted.
        sent.clear();

        // The deposit-history route is expected to open the page "/WithdrawRecordsPage".
        MyRouter.goDepositHisList(host.get());
        AndroidFlutterActivity page = StartApp.startNext();
        String json = FlutterParameterModel.createParameter("/WithdrawRecordsPage");
        // "cached_engine_id" is the extra FlutterActivity reads to reuse a cached engine.
        assertEquals(FlutterManager.KEY_ENGINE_ID, page.getIntent().getStringExtra("cached_engine_id"));
        assertEquals(json, page.getIntent().getStringExtra(FlutterManager.KEY_PARAMETER));
        assertEquals(1, sent.size());
        assertEquals("callFlutter", sent.get(0).method);
        assertEquals(json, sent.get(0).arguments);
    }

    @Test
    public void parameterCarriesCurrentToken() {
        // Replacing the token shows that the JSON reads it at creation time. The fields are
        // baseUrl, businessType and token, in that order.
        UserManager.get().saveToken("t2");
        assertEquals("{\"baseUrl\":\"https://pay.example/\",\"businessType\":\"/X\",\"token\":\"t2\"}",
                FlutterParameterModel.createParameter("/X"));
    }

    @Test
    public void destroyedHostGetsToast() {
        // The host is destroyed before the call, so no page may start from it.
        host.pause().stop().destroy();
        FlutterManager.getInstance().startFlutterMain(host.get(), "/X");
        assertEquals("界面出现异常！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
    }

    @Test
    public void flutterMain2OpensGivenEngine() throws Exception {
        FlutterManager.getInstance().startFlutterMain2(host.get(), FlutterManager.KEY_ENGINE_ID);
        FlutterActivity page = StartApp.startNext();
        // An exact class match, not AndroidFlutterActivity, and the page's engine must be the
        // cached instance itself.
        assertSame(FlutterActivity.class, page.getClass());
        assertSame(FlutterEngineCache.getInstance().get(FlutterManager.KEY_ENGINE_ID), page.provideFlutterEngine(page));
    }
}
