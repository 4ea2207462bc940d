/*
 * Tests the settings screen: the version label, the three entries it opens, and logout both from
 * its button and from a Flutter onLogout call. setUp presets the push alias to the merchant phone
 * so that logout clearing it can be seen. assertLoggedOut checks the whole exit: the session and
 * alias are gone, settings is finishing, and an exit intent to MainActivity makes a running main
 * screen start login and finish.
 */
package com.pelletix.pay.ui.my;

import static org.junit.Assert.*;

import android.content.Intent;

import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.flutter.AndroidFlutterActivity;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.MainActivity;
import com.pelletix.pay.ui.login.LoginActivity;
import com.pelletix.pay.ui.my.tradepassword.SetingPasswordTradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.MerchantBackend;
import cn.jpush.android.api.JPushInterface;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SetingActivityTest extends AppTest {
    private SetingActivity seting;

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
        // The alias is set directly on the push library's field, so the later null check proves
        // logout cleared it.
        JPushInterface.currentAlias = MerchantBackend.PHONE;
        MyRouter.goAppSeting();
        seting = StartApp.startNext();
    }

    @Test
    public void showsVersionAndOpensEntries() {
        assertEquals("V1.0.3", seting.<android.widget.TextView>findViewById(R.id.tv_version).getText().toString());
        seting.findViewById(R.id.rl_setingpwd).performClick();
        assertEquals(SetingPasswordActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
        seting.findViewById(R.id.rl_seting_trade).performClick();
        assertEquals(SetingPasswordTradeActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
        seting.findViewById(R.id.rl_login_device_manager).performClick();
        Intent flutter = StartApp.nextStarted();
        assertEquals(AndroidFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertTrue(flutter.getStringExtra(FlutterManager.KEY_PARAMETER).contains("/MyLoginDeviceListPage"));
    }

    @Test
    public void logoutBringsUpLogin() {
        // A set-up MainActivity exists so the exit intent has a running instance to be delivered
        // to.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        seting.findViewById(R.id.tvExitLogin).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void flutterOnLogoutLogsOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MethodChannel.MethodCallHandler page = StartApp.flutterPage().handlerOf(FlutterManager.KEY_METHODCHANNEL_NAME);
        List<String> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object o) { answers.add("success " + o); }
            public void error(String c, String m, Object d) { answers.add("error"); }
            public void notImplemented() { answers.add("notImplemented"); }
        };
        // An unknown method is answered as not implemented and leaves the session logged in.
        page.onMethodCall(new MethodCall("other", null), result);
        assertTrue(UserManager.get().isLogin());
        page.onMethodCall(new MethodCall("onLogout", null), result);
        // onLogout answers success with a value that prints as empty.
        assertEquals("[notImplemented, success ]", answers.toString());
        assertLoggedOut(main);
    }

    private void assertLoggedOut(ActivityController<MainActivity> main) {
        assertFalse(UserManager.get().isLogin());
        assertNull(JPushInterface.currentAlias);
        assertTrue(seting.isFinishing());
        Intent exit = StartApp.nextStarted();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("isExit", false));
        // Delivering the exit intent as a new intent makes the main screen start login and finish
        // itself.
        main.newIntent(exit);
        assertEquals(LoginActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }
}
