package com.pelletix.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.pelletix.pay.R;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MerchantBackend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final MerchantBackend backend = new MerchantBackend();

    @Before
    public void setUp() throws Exception {
        StartApp.useBackend(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void loggedOutShowsLoginAndRegister() throws Exception {
        UserManager.get().saveToken("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.idle(1500);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvStartLogin).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvRegister).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loggedInWithoutUpdateOpensMain() throws Exception {
        UserManager.get().saveToken("token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.idle(2000);

        assertEquals(View.GONE, splash.findViewById(R.id.tvStartLogin).getVisibility());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
