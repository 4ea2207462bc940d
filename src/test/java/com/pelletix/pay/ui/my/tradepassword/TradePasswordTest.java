/*
 * Tests the trade-password flow. Step 1 verifies an SMS code, step 2 takes six digits, step 3
 * confirms them, and a result screen follows; the first screen then reopens in change mode. A
 * separate test drives the key pad by itself. type turns a string into key clicks, so whole input
 * sequences read as one string. Step 1 is built with an ActivityController so the test can later
 * deliver a new intent to it.
 */
package com.pelletix.pay.ui.my.tradepassword;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnomex.libcommon.views.TTitleBar;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.view.OnPasswordInputFinish;
import com.pelletix.pay.view.PasswordView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class TradePasswordTest extends AppTest {
    /**
     * Indexed by digit value, so KEYS[key - '0'] is the view for that digit.
     */
    private static final int[] KEYS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3, R.id.tv_key_4,
            R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};
    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    private static void type(View pad, String keys) {
        for (char key : keys.toCharArray()) {
            // 'x' presses delete, 's' presses submit, and every other character is taken as a
            // digit.
            pad.findViewById(key == 'x' ? R.id.tv_key_delete : key == 's' ? R.id.tv_key_submit : KEYS[key - '0']).performClick();
        }
    }

    private static String title(Activity screen) {
        return screen.<TTitleBar>findViewById(R.id.tt_trade_bar).getTvCommonCenterView().getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String clickNext(Activity step1, String code) throws Exception {
        ((TextView) step1.findViewById(R.id.ed_code)).setText(code);
        step1.findViewById(R.id.tv_next_submit).performClick();
        StartApp.idle(600);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void setThenChangeTradePassword() throws Exception {
        MyRouter.goTradePassword();
        // Built from the router's intent rather than taken with startNext, so step1.newIntent can
        // be called later.
        ActivityController<SetingPasswordTradeActivity> step1 = Robolectric.buildActivity(
                SetingPasswordTradeActivity.class, StartApp.nextStarted()).setup();
        StartApp.idle(500);
        assertEquals("设置交易密码", title(step1.get()));
        // With no trade password set yet, the title is the set form and the hint shows the bound
        // phone in masked form.
        assertEquals("验证码将发送至您绑定的手机号138****0000", text(step1.get(), R.id.tv_tradepassword_hint));

        step1.get().findViewById(R.id.tvGetcode).performClick();
        StartApp.idle(600);
        // Requesting a code starts a countdown label of the form "<seconds>S后重新获取" and disables
        // the button.
        assertTrue(text(step1.get(), R.id.tvGetcode).matches("\\d+S后重新获取"));
        assertFalse(step1.get().findViewById(R.id.tvGetcode).isEnabled());
        assertEquals("请输入手机验证码！", clickNext(step1.get(), ""));
        String code = backend.lastSmsCode();
        // The wrong code adds one to the first digit modulo 10, keeping the rest. For example,
        // "123456" becomes "223456" and "9…" becomes "0…", so it differs from the real code in
        // exactly one digit.
        assertEquals("验证码错误", clickNext(step1.get(), (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1)));
        clickNext(step1.get(), code);

        SetingPasswordTradeStep2Activity step2 = StartApp.startNext();
        assertEquals(View.GONE, step2.findViewById(R.id.tv_newtrade_pwd_hint).getVisibility());
        // The sixth digit moves on to step 3 by itself, with no submit key.
        type(step2.findViewById(R.id.pwd_view), "123456");
        SetingPasswordTradeStep3Activity step3 = StartApp.startNext();
        // "123457" followed by submit differs from step 2's digits and is refused with a toast.
        type(step3.findViewById(R.id.pwd_view), "123457s");
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());
        // Delete removes the 7 and 6 makes "123456", which now matches.
        type(step3.findViewById(R.id.pwd_view), "x6s");
        StartApp.idle(600);

        SetingPasswordResultActivity result = StartApp.startNext();
        result.findViewById(R.id.tv_complete).performClick();
        assertTrue(result.isFinishing());
        // Finishing the result screen starts an intent that, delivered to step 1, makes it finish
        // too.
        Intent again = StartApp.nextStarted();
        step1.newIntent(again);
        assertTrue(step1.get().isFinishing());

        // The same intent opened fresh now shows the change-mode title, since a trade password
        // exists.
        SetingPasswordTradeActivity change = Robolectric.buildActivity(SetingPasswordTradeActivity.class, again).setup().get();
        StartApp.idle(500);
        assertEquals("修改交易密码", title(change));
        MyRouter.goTradePasswordStep2(code);
        step2 = StartApp.startNext();
        assertEquals("修改交易密码", title(step2));
        // In change mode, step 2 shows its extra hint, with the text of the
        // text_tradepassword_hint1 string.
        assertEquals(View.VISIBLE, step2.findViewById(R.id.tv_newtrade_pwd_hint).getVisibility());
        assertEquals(step2.getString(R.string.text_tradepassword_hint1), text(step2, R.id.tv_newtrade_pwd_hint2));
    }

    @Test
    public void codeCheckedWithoutDataEndsLoading() throws Exception {
        // The code check answers without data. The loading dialog must close and no next step may
        // start.
        backend.answeredWithoutData.add("user/validResetTradePhoneCode");
        MyRouter.goTradePassword();
        SetingPasswordTradeActivity step1 = StartApp.startNext();
        clickNext(step1, "123456");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(StartApp.nextStarted());
    }

    @Test
    public void padTakesSixDigitsAndSubmitKey() {
        PasswordView pad = new PasswordView(RuntimeEnvironment.getApplication(), null);
        List<String> events = new ArrayList<>();
        pad.setOnFinishInput(new OnPasswordInputFinish() {
            public void inputFinish() { events.add("finish " + pad.getStrPassword()); }
            public void onOperClick() { events.add("submit " + pad.getStrPassword()); }
        });
        // An empty label makes the submit key invisible, and a non-empty one shows it.
        pad.setOperSubmit("");
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.tv_key_submit).getVisibility());
        pad.setOperSubmit("完成");
        assertEquals(View.VISIBLE, pad.findViewById(R.id.tv_key_submit).getVisibility());
        // Delete on an empty pad does nothing. 12345, then delete, then 5 gives 12345 again, and 6
        // makes six digits and fires finish. 0 and 7 are then ignored, and submit reports the same
        // 123456.
        type(pad, "x12345x5607s");
        assertEquals("[finish 123456, submit 123456]", events.toString());
    }
}
