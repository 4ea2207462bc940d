package com.pelletix.pay.host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MerchantBackend;

/**
 * A test of the app run in the host from the start, with the backend replacement as its server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final MerchantBackend backend = new MerchantBackend();

    @Before
    public void startBackend() throws Exception {
        StartApp.useBackend(backend);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }
}
