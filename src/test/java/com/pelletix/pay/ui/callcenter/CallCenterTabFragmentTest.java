/*
 * Logs in, opens MainActivity, selects the bottom tab at index 1 and idles for 3 s. It then
 * expects the guide ImageView to hold a bitmap 8 pixels wide, as loaded during that time.
 */
package com.pelletix.pay.ui.callcenter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;

public class CallCenterTabFragmentTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    @Test
    public void noticeTabShowsGuideImageFetchedOverHttpsThroughProxy() throws Exception {
        MyRouter.toMainActivity();
        MainActivity main = StartApp.startNext();
        ((TabLayout) main.findViewById(R.id.bottomIconTabView)).getTabAt(1).select();
        // The long idle leaves time for the guide image to be fetched and decoded before it is
        // read.
        StartApp.idle(3000);

        Bitmap guide = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_callcenter_guide)).getDrawable()).getBitmap();
        assertEquals(8, guide.getWidth());
    }
}
