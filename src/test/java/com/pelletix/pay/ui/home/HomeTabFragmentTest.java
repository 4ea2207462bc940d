/*
 * Tests the home tab of the main screen: the shop name, today's amount and count, reloads on
 * pull-to-refresh and on depositEvent, and where the scan and shortcut buttons lead. Payments are
 * made by requesting the backend's pay link over HTTP, so totals change on the server and appear
 * only after a reload. setUp logs in, routes to the main screen and keeps that activity in main
 * for the helpers.
 */
package com.pelletix.pay.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galnomex.libcommon.utils.LiveDataBus;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.flutter.AndroidFlutterActivity;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.MainActivity;
import com.pelletix.pay.ui.WebActivity;
import com.pelletix.pay.ui.gathering.GatheringActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import backend.MerchantBackend;

public class HomeTabFragmentTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
        MyRouter.toMainActivity();
        main = StartApp.startNext();
    }

    private void pay(String price) throws Exception {
        // Reading the response code sends the request. Asserting 200 makes a failed payment fail
        // here rather than show up later as a wrong total.
        HttpURLConnection link = (HttpURLConnection) new URL(MerchantBackend.HOST + "pay?merchant=1001&price=" + price).openConnection();
        assertEquals(200, link.getResponseCode());
        link.disconnect();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, idles 100 ms and returns the next intent the app started.
     */
    private Intent clicked(int id) throws Exception {
        main.findViewById(id).performClick();
        StartApp.idle(100);
        return StartApp.nextStarted();
    }

    @Test
    public void showsShopAndTodayStatisticsReloadedOnPullAndDepositEvent() throws Exception {
        assertEquals("示例小店", text(R.id.tv_home_shopname));
        assertEquals("0.00", text(R.id.tv_today_amount));
        StartApp.idle(1000); // the first load's refresh header closes, so the pull below starts a new one

        // A 12.5 payment shows only after the pull, as "12.50" with two decimals and a count of 1.
        pay("12.5");
        ((SmartRefreshLayout) main.findViewById(R.id.smart_home)).autoRefresh();
        StartApp.idle(1000);
        assertEquals("12.50", text(R.id.tv_today_amount));
        assertEquals("1", text(R.id.tv_today_price));

        pay("7.5");
        // A sticky depositEvent also reloads the figures: 12.5 + 7.5 gives "20.00" and a count of
        // 2.
        LiveDataBus.get().with("depositEvent").postStickyData(true);
        StartApp.idle(500);
        assertEquals("20.00", text(R.id.tv_today_amount));
        assertEquals("2", text(R.id.tv_today_price));
    }

    @Test
    public void scanAndShortcutsOpenTheirPages() throws Exception {
        // With the camera granted, the scan icon opens the Flutter page on the QrViewPage route.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = clicked(R.id.iv_homeqrcode);
        assertEquals(AndroidFlutterActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getStringExtra(FlutterManager.KEY_PARAMETER).contains("/QrViewPage"));

        assertEquals(GatheringActivity.class.getName(), clicked(R.id.tvHtopGathering).getComponent().getClassName());
        // These five views all open the same account-book web page. Its URL carries the session
        // token and the shop name, percent-encoded.
        for (int id : new int[]{R.id.tvHtopZhangben, R.id.tv_today_tophome, R.id.tv_today_amount,
                R.id.ll_hometop_left, R.id.ll_hometop_right}) {
            Intent bill = clicked(id);
            assertEquals(WebActivity.class.getName(), bill.getComponent().getClassName());
            assertEquals("https://www.paydemo.example/ycpay/#/mobile/account-book/list?token=" + UserManager.get().getToken()
                    + "&shopname=%E7%A4%BA%E4%BE%8B%E5%B0%8F%E5%BA%97", bill.getStringExtra("url"));
        }

        // With the camera denied, the click asks for the permission. refusePermission answers that
        // request as refused, which must produce the camera toast.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_homeqrcode).performClick();
        StartApp.idle(100);
        StartApp.refusePermission(main);
        StartApp.idle(100);
        assertEquals("该功能需要使用摄像头，请在权限设置中给予权限", ShadowToast.getTextOfLatestToast());
    }
}
