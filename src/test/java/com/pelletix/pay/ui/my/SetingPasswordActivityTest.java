/*
 * Tests changing the login password. Local checks and the backend check of the old password each
 * refuse bad input. A successful change opens a result screen whose three exits all log out.
 * submit fills the old, new and confirm fields, clicks submit, idles and returns the latest toast,
 * so each case is judged by its message.
 */
package com.pelletix.pay.ui.my;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fensadex.libnetwork.ApiService;
import com.galnomex.libcommon.views.TTitleBar;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.MerchantBackend;

public class SetingPasswordActivityTest extends AppTest {
    private SetingPasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
        MyRouter.goSetingPassword();
        screen = StartApp.startNext();
    }

    private String submit(String old, String pwd, String pwd2) throws Exception {
        ((TextView) screen.findViewById(R.id.ed_old_pwd)).setText(old);
        ((TextView) screen.findViewById(R.id.ed_new_pwd)).setText(pwd);
        ((TextView) screen.findViewById(R.id.ed_cofirm_new_pwd)).setText(pwd2);
        screen.findViewById(R.id.tv_seting_submit).performClick();
        StartApp.idle(600);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksRefuseBadInput() throws Exception {
        // Each case breaks one rule: an empty confirm, a five-character "abc12" below the
        // 6-character minimum, a mismatch, then a wrong old password that only the backend can
        // reject. The screen stays open throughout.
        assertEquals("请完善密码信息", submit("123456", "abcdef", ""));
        assertEquals("新密码请确保6~16个字符，可使用数字和英文字母", submit("123456", "abc12", "abc12"));
        assertEquals("两次密码不一致", submit("123456", "abcdef", "abcdeg"));
        assertEquals("原密码错误", submit("654321", "abcdef", "abcdef"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changeOpensResultWhoseExitsLogOut() throws Exception {
        // With the right old password the screen finishes, and logging in through the API with the
        // new password answers code 0.
        submit("123456", "abcdef", "abcdef");
        assertTrue(screen.isFinishing());
        assertEquals(0, ApiService.post("user/login").addParams("phoneNumber", MerchantBackend.PHONE)
                .addParams("password", "abcdef").responseType(JSONObject.class).execute().code);
        SetingPasswordResultActivity result = StartApp.startNext();
        // The three exits are the logout button, the title bar's left view and the back key.
        Runnable[] exits = {() -> result.findViewById(R.id.btn_exit_login).performClick(),
                () -> result.<TTitleBar>findViewById(R.id.ttitle_bar_result).getTvCommonLeftView().performClick(),
                result::onBackPressed};
        for (Runnable exit : exits) {
            // A token is saved before each exit so every exit starts logged in and its own logout
            // can be observed.
            UserManager.get().saveToken("token");
            exit.run();
            assertFalse(UserManager.get().isLogin());
            Intent next = StartApp.nextStarted();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Each exit starts MainActivity with isExit set.
            assertTrue(next.getBooleanExtra("isExit", false));
            StartApp.idle(600);
        }
        assertTrue(result.isFinishing());
    }

    @Test
    public void rightTextOpensPasswordReset() {
        // The title bar's right text opens the Flutter page on the password-reset route.
        screen.<TTitleBar>findViewById(R.id.tt_logpasbar).getTvCommonRightView().performClick();
        assertTrue(StartApp.nextStarted().getStringExtra(FlutterManager.KEY_PARAMETER).contains("/PasswordResetIndexPage"));
    }
}
