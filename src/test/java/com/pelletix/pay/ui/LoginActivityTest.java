/*
 * Drives the password login screen under Robolectric, opened through MyRouter.toLogin with an
 * empty token before each test. submit types the account and password, taps login and idles, and
 * withText and clickText find views by their visible text. The tests cover the order of the
 * validation toasts and a failed then successful login against MerchantBackend, including the
 * token, base URL, push alias, stored merchant info and the move to MainActivity. They also cover
 * the password eye toggle, the two agreement links, the SMS and forgot-password routes, and the
 * back button on the forget-password page.
 */
package com.pelletix.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fensadex.libnetwork.ApiService;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.flutter.AndroidFlutterActivity;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.login.ForgetPasswordActivity;
import com.pelletix.pay.ui.login.LoginActivity;
import com.pelletix.pay.ui.login.LoginSmsActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.MerchantBackend;
import cn.jpush.android.api.JPushInterface;

public class LoginActivityTest extends AppTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // An empty token leaves the app logged out, so isLogin stays false until a successful
        // submit.
        UserManager.get().saveToken("");
        MyRouter.toLogin();
        login = StartApp.startNext();
    }

    private void submit(String account, String password) throws Exception {
        ((TextView) login.findViewById(R.id.ed_name_view)).setText(account);
        ((TextView) login.findViewById(R.id.ed_password_view)).setText(password);
        login.findViewById(R.id.tvStartLogin).performClick();
        // The pause lets the login request and its answer complete before the caller reads toasts
        // or login state.
        StartApp.idle(500);
    }

    /**
     * findViewsWithText collects views whose text contains the string, ignoring case. Taking
     * element 0 throws IndexOutOfBoundsException when nothing matches, and the cast fails if the
     * first match is not a TextView.
     */
    private TextView withText(String text) {
        ArrayList<View> found = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    private Intent clickText(String text) {
        withText(text).performClick();
        // Returns the Intent the click started, taken from StartApp.nextStarted.
        return StartApp.nextStarted();
    }

    @Test
    public void checksToastInOrder() throws Exception {
        // Each call fixes only the previous problem. An empty account comes first, then an empty
        // password, then the unticked agreement, so reordering the checks in the activity changes
        // which toast appears and fails this test.
        submit("", "");
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
        submit(MerchantBackend.PHONE, "");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        submit(MerchantBackend.PHONE, "123456");
        assertEquals("请阅读并勾选《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongThenRightPasswordOpensMain() throws Exception {
        // Ticking the agreement box first lets both submits get past validation and reach the
        // backend.
        login.findViewById(R.id.cb_ty).performClick();
        // "654321" is not the password the backend accepts, "123456" in the second submit, so
        // login must fail without marking the user logged in.
        submit(MerchantBackend.PHONE, "654321");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.get().isLogin());

        submit(MerchantBackend.PHONE, "123456");
        assertTrue(UserManager.get().isLogin());
        assertTrue(ApiService.getBaseUrl().startsWith("https://"));
        // The push alias is expected to be set to the account's phone number on success.
        assertEquals(MerchantBackend.PHONE, JPushInterface.currentAlias);
        // The merchant info is stored in MMKV as text under UserManager.KEY_MERCHANTINFO and must
        // contain the shop name the backend serves.
        assertTrue(MMKV.defaultMMKV().decodeString(UserManager.KEY_MERCHANTINFO).contains("示例小店"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void eyeLinksSmsAndForgetPassword() throws Exception {
        TextView password = login.findViewById(R.id.ed_password_view);
        login.findViewById(R.id.cb_password_eye).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.cb_password_eye).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The agreement TextView is found by its first link label. Its ClickableSpans are used by
        // position: the first must open promise.html and the second privacy.html.
        TextView deal = withText("《用户协议》");
        Spanned text = (Spanned) deal.getText();
        String[] pages = {"promise.html", "privacy.html"};
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(deal);
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").endsWith(pages[i]));
        }

        // The SMS link opens LoginSmsActivity. The forgot-password link opens the Flutter host,
        // whose JSON parameter must name /PasswordResetIndexPage as businessType.
        assertEquals(LoginSmsActivity.class.getName(), clickText("验证码登录").getComponent().getClassName());
        Intent flutter = clickText("忘记密码");
        assertEquals(AndroidFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertEquals("/PasswordResetIndexPage", JSON.parseObject(
                flutter.getStringExtra(FlutterManager.KEY_PARAMETER)).getString("businessType"));
    }

    @Test
    public void forgetPasswordRouteOpensAndBackCloses() throws Exception {
        // Here the forget-password page is reached directly by its ARouter path, not through a
        // link on the login screen.
        ARouter.getInstance().build(MyRouter.Path.PAGE_FORGET_PASSWORD).navigation();
        ForgetPasswordActivity forget = StartApp.startNext();
        forget.findViewById(R.id.btn_back).performClick();
        assertTrue(forget.isFinishing());
    }
}
