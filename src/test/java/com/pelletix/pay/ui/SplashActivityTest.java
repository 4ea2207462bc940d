/*
 * Covers where the splash screen goes depending on the saved token. An empty token must show the
 * login and register buttons without navigating anywhere. A saved token must open MainActivity and
 * finish the splash, even when storage permission is refused. setUp grants both storage
 * permissions, and the refusal test revokes them.
 */
package com.pelletix.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.pelletix.pay.R;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        // Granting both permissions up front means that only the refusal test has a permission
        // request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void loggedOutShowsLoginAndRegister() throws Exception {
        UserManager.get().saveToken("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.idle(1500);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvStartLogin).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvRegister).getVisibility());
        // A logged-out splash must stay open and start no other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loggedInRefusingStorageStillOpensMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Any non-empty token counts as logged in for this flow.
        UserManager.get().saveToken("token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The pending permission request is answered with a refusal, and the main screen must open
        // anyway.
        StartApp.refusePermission(splash);
        StartApp.idle(1500);

        assertEquals(MainActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInWithoutUpdateOpensMain() throws Exception {
        UserManager.get().saveToken("token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.idle(2000);

        // When logged in, the login button must be gone rather than merely hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.tvStartLogin).getVisibility());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
