/*
 * Checks, under Robolectric and after a logged-in start, how the app reacts to push broadcasts.
 * The receiver and PushService must be declared in the manifest. Opening a notification must lead
 * to a WebActivity that loads the bill page. Of several received pushes, only a notification whose
 * extra JSON nests a "content" string under "extra" may reach TextToSpeech. Every broadcast goes
 * through send, which scopes it to this app and idles before the test asserts.
 */
package com.pelletix.pay.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelletix.pay.R;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import cn.jpush.android.api.JPushInterface;

public class PushMessageReceiverTest extends AppTest {
    /**
     * Shared by all tests as the package manager source, the broadcast sender and the shadow that
     * records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test begins from the logged-in session that StartApp.logIn sets up.
        StartApp.logIn();
    }

    @Test
    public void receiverAndServiceAreDeclared() {
        PackageManager pm = app.getPackageManager();
        // Asserting exactly one match fails on a duplicate receiver declaration as well as on a
        // missing one.
        assertEquals(1, pm.queryBroadcastReceivers(new Intent(app, PushMessageReceiver.class), 0).size());
        assertNotNull(pm.resolveService(new Intent(app, PushService.class), 0));
    }

    @Test
    public void openedNotificationOpensBillPage() throws Exception {
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_ALERT, "收款10元"));
        WebActivity page = StartApp.startNext();
        ViewGroup content = page.findViewById(R.id.ll_content);
        // The WebView is reached as the first child of the first child of ll_content, so this
        // lookup breaks if that nesting in WebActivity's layout changes.
        WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(AppConfig.getBillPageUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void arrivedNotificationSpeaksOnlyItsExtraContent() throws Exception {
        // None of these five carries the nested shape. They are a bare received notification,
        // "content" at the top level instead of under "extra", a custom message, a dismissal and a
        // notification action click. Together they must neither create a speech engine nor start
        // an activity.
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"content\":\"1\"}"));
        send(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_DISMISSED));
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION).putExtra(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA, "my_extra1"));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only this shape, a received notification with {"extra":{"content":...}}, is expected to
        // create the engine and speak the inner string.
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"extra\":{\"content\":\"收款到账10元\"}}"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never reports readiness by itself, so onInit(SUCCESS) is fired by hand
        // before the spoken text is checked.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("收款到账10元", shadowOf(tts).getLastSpokenText());
    }

    private void send(Intent intent) throws Exception {
        // setPackage restricts delivery to this app's own receivers, and the idle gives the
        // receiver's work time to finish before the caller asserts.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        StartApp.idle(100);
    }
}
