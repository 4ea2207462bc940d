/*
 * Tests the "my" tab: the shop name, the available balance, reloads on pull-to-refresh and on
 * depositEvent, and each menu entry opening its screen. Payments go to the backend's pay link and
 * raise the balance on the server, so only a reload shows them. setUp selects the third tab and
 * idles so its first load has finished before each test.
 */
package com.pelletix.pay.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnomex.libcommon.utils.LiveDataBus;
import com.google.android.material.tabs.TabLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.flutter.AndroidFlutterActivity;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.ui.MainActivity;
import com.pelletix.pay.ui.WebActivity;
import com.pelletix.pay.ui.deposit.DepositActivity;
import com.pelletix.pay.ui.shop.ShopModifyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import backend.MerchantBackend;

public class MyFragmentTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
        MyRouter.toMainActivity();
        main = StartApp.startNext();
        ((TabLayout) main.findViewById(R.id.bottomIconTabView)).getTabAt(2).select();
        StartApp.idle(1000);
    }

    private String balance() {
        return ((TextView) main.findViewById(R.id.tv_my_account_amount)).getText().toString();
    }

    private void pay(String price) throws Exception {
        HttpURLConnection link = (HttpURLConnection) new URL(MerchantBackend.HOST + "pay?merchant=1001&price=" + price).openConnection();
        assertEquals(200, link.getResponseCode());
        link.disconnect();
    }

    @Test
    public void showsNameAndBalanceReloadedOnPullAndDepositEvent() throws Exception {
        assertEquals("示例小店", ((TextView) main.findViewById(R.id.tv_my_uname)).getText().toString());
        // The balance is shown in one-decimal form, "1000.0", not as a two-decimal amount.
        assertEquals("1000.0", balance());

        pay("12.5");
        ((SmartRefreshLayout) main.findViewById(R.id.smart_my)).autoRefresh();
        StartApp.idle(1000);
        // 1000 + 12.5 gives 1012.5 after the pull.
        assertEquals("1012.5", balance());

        pay("7.5");
        LiveDataBus.get().with("depositEvent").postStickyData(true);
        StartApp.idle(500);
        // Another 7.5 gives 1020.0, reloaded by the depositEvent alone.
        assertEquals("1020.0", balance());
    }

    @Test
    public void entriesOpenTheirPages() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        View page = main.findViewById(R.id.smart_my);
        // Each row holds the label to find, the activity class it must start, and, for Flutter
        // pages, the route the parameter must contain.
        Object[][] entries = {{"设置", SetingActivity.class}, {"设备列表", AndroidFlutterActivity.class, "/DeviceListPage"},
                {"账单", WebActivity.class}, {"提现", DepositActivity.class},
                {"提现记录", AndroidFlutterActivity.class, "/WithdrawRecordsPage"}, {"店铺信息", ShopModifyActivity.class}};
        for (Object[] entry : entries) {
            ArrayList<View> found = new ArrayList<>();
            // Text matching finds views whose text contains the label, ignoring case. "提现" also
            // matches "提现记录", so get(0) relies on the plain entry coming first in the layout.
            page.findViewsWithText(found, (String) entry[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            StartApp.idle(100);
            // Each click's intent is taken straight from the application shadow, so the next row
            // sees only its own start.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry.length > 2) {
                assertTrue(next.getStringExtra(FlutterManager.KEY_PARAMETER).contains((String) entry[2]));
            }
        }
    }
}
