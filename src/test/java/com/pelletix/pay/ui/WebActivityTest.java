/*
 * Covers WebActivity with a logged-in user. open routes URL with the title "账单" and a hideTitle
 * flag, webView digs the WebView out of ll_content, and title reads the centre text of the title
 * bar. The tests cover loading the URL, titles sent by the page, going back through web history
 * before closing, and top padding when the title is hidden. They also cover token appending for
 * bill info URLs, the "android" JavaScript bridge, and the file chooser's pick, cancel and
 * camera-refusal paths, each of which appends its result to chosen.
 */
package com.pelletix.pay.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galnomex.libcommon.utils.PixUtils;
import com.galnomex.libcommon.views.TTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelletix.pay.R;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.my.tradepassword.SetingPasswordTradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebActivityTest extends AppTest {
    private static final String URL = AppConfig.getH5BasicUrl() + "mobile/page";
    /**
     * Each Uri array the chooser callback receives is added in order. A null entry means nothing
     * was chosen.
     */
    private final List<Uri[]> chosen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    @Test
    public void loadsShowsTitlesAndGoesBackBeforeClosing() throws Exception {
        WebActivity activity = open(false);
        WebView web = webView(activity);
        TTitleBar bar = activity.findViewById(R.id.web_titlebar);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertEquals("账单", title(activity));
        // A title received from the page replaces the one passed to open.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "明细");
        assertEquals("明细", title(activity));

        // While the page has history, both the left title button and the back key must call goBack
        // instead of closing. That gives two invocations, and the title reverts to "账单".
        shadowOf(web).setCanGoBack(true);
        bar.getTvCommonLeftView().performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertEquals("账单", title(activity));
        shadowOf(web).setCanGoBack(false);
        StartApp.idle(600);
        // With no history left, the same button must close the activity.
        bar.getTvCommonLeftView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hideTitlePadsContent() throws Exception {
        WebActivity activity = open(true);
        assertEquals(View.GONE, activity.findViewById(R.id.web_titlebar).getVisibility());
        // When the bar is hidden, ll_content must carry 25 dp of top padding.
        assertEquals(PixUtils.dp2px(25), activity.findViewById(R.id.ll_content).getPaddingTop());
    }

    @Test
    public void billInfoUrlAppendsToken() {
        String token = UserManager.get().getToken();
        // The token is joined with "?" when the path has no query and with "&" when it has one.
        // For example, "a" becomes "a?token=T" and "a?id=1" becomes "a?id=1&token=T".
        assertEquals(AppConfig.getH5BasicUrl() + "a?token=" + token, AppConfig.getBillInfoPageUrl("a"));
        assertEquals(AppConfig.getH5BasicUrl() + "a?id=1&token=" + token, AppConfig.getBillInfoPageUrl("a?id=1"));
    }

    @Test
    public void javascriptObjectTitlesOpensAndCloses() throws Exception {
        WebActivity activity = open(false);
        // The bridge object is taken from the WebView under the name "android" and called
        // directly, as page script would call it.
        WebActivity.AndroidInterface js = (WebActivity.AndroidInterface) shadowOf(webView(activity)).getJavascriptInterface("android");
        // A status of 1 together with a title must retitle the bar, after an idle for the update
        // to land.
        js.detailsNotify("{\"status\":1,\"title\":\"交易详情\"}");
        StartApp.idle(100);
        assertEquals("交易详情", title(activity));

        js.nativeTradePassword("");
        assertEquals(SetingPasswordTradeActivity.class.getName(),
                shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A relative url passed to nativeNewPage must open a new WebActivity that loads the same
        // address getBillInfoPageUrl builds, token included.
        js.nativeNewPage("{\"url\":\"mobile/detail?id=7\"}");
        WebActivity next = StartApp.startNext();
        assertEquals(AppConfig.getBillInfoPageUrl("mobile/detail?id=7"), shadowOf(webView(next)).getLastLoadedUrl());
        js.nativeFinish("");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserPicksCancelsOrIsRefused() throws Exception {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebActivity activity = open(false);
        LocalMedia media = new LocalMedia();
        media.setCompressPath("/sdcard/c.jpg");
        // A picker result whose media has a compress path must come back as that file's Uri. A
        // cancelled pick must deliver null.
        choose(activity, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        choose(activity, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/c.jpg"))}, chosen.get(0));
        assertNull(chosen.get(1));

        shadowOf(getApplication()).denyPermissions(Manifest.permission.CAMERA);
        showChooser(activity);
        // With the camera refused, the chooser must still be answered, with a third, null entry,
        // and a toast must explain the missing permission.
        StartApp.refusePermission(activity);
        StartApp.idle(200);
        assertEquals(3, chosen.size());
        assertNull(chosen.get(2));
        assertEquals("该功能需要使用摄像头，请在权限设置中给予权限", ShadowToast.getTextOfLatestToast());
    }

    private void choose(WebActivity activity, int resultCode, Intent data) throws Exception {
        showChooser(activity);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must be launched with request code 188, and the result is routed back under
        // that same request.
        assertEquals(188, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, resultCode, data);
    }

    private void showChooser(WebActivity activity) throws Exception {
        WebView web = webView(activity);
        // chosen::add serves as the ValueCallback, so every answer the activity gives is recorded.
        // The file chooser params are passed as null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
        StartApp.idle(1000);
    }

    private static String title(Activity activity) {
        return ((TTitleBar) activity.findViewById(R.id.web_titlebar)).getTvCommonCenterView().getText().toString();
    }

    private static WebActivity open(boolean hideTitle) throws Exception {
        MyRouter.goWebActivity(URL, "账单", hideTitle);
        return StartApp.startNext();
    }

    /**
     * Same nesting as in the push receiver test: the WebView is the first child of the first child
     * of ll_content.
     */
    private static WebView webView(Activity activity) {
        ViewGroup content = activity.findViewById(R.id.ll_content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
