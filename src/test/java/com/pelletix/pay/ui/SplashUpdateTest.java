/*
 * Drives the update prompt on the splash screen, with the fake backend reporting latest version 9
 * and the user logged out. startWithUpdate builds the splash, idles, checks the dialog's title and
 * message and returns it. Confirming must save the served file as update.apk in the external
 * cache. Cancelling must show the exit toast and finish the splash only after a delay. With the
 * version lowered to 8, register must open the shop page in a WebActivity with no title bar.
 */
package com.pelletix.pay.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.pelletix.pay.R;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SplashUpdateTest extends AppTest {
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        // Version 9 makes startWithUpdate find a showing dialog titled "版本9".
        // registerOpensShopPageWithoutTitle lowers the version to 8 before it builds the splash.
        backend.latestVersion = 9;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserManager.get().saveToken("");
    }

    private AlertDialog startWithUpdate() throws Exception {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.idle(1000);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本9", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void downloadSavesServedApk() throws Exception {
        startWithUpdate().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle(1500);

        File apk = new File(splash.getExternalCacheDir(), "update.apk");
        // The served file is 8 × 1024 zero bytes, and the saved apk must match it byte for byte.
        assertArrayEquals(new byte[8 * 1024], Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancelToastsAndClosesLater() throws Exception {
        startWithUpdate().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.idle(100);

        assertEquals("检查更新失败，APP即将退出！", ShadowToast.getTextOfLatestToast());
        // The close is bracketed in time. The splash must not be finishing 1300 ms after the click
        // (100 + 1200), but must be finishing by 1700 ms (plus 400).
        StartApp.idle(1200);
        assertFalse(splash.isFinishing());
        StartApp.idle(400);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registerOpensShopPageWithoutTitle() throws Exception {
        backend.latestVersion = 8;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tvRegister).performClick();

        // Peeking leaves the intent queued, so that StartApp.startNext can still start the
        // WebActivity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(AppConfig.getRegisterShopUrl(), intent.getStringExtra("url"));
        // The hideTitle extra must be true, and the started page must then have its title bar
        // gone.
        assertTrue(intent.getBooleanExtra("hideTitle", false));
        WebActivity web = StartApp.startNext();
        assertEquals(View.GONE, web.findViewById(R.id.web_titlebar).getVisibility());
    }
}
