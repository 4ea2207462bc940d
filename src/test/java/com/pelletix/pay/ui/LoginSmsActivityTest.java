/*
 * Covers the SMS-code login screen, built through an ActivityController from the intent that
 * MyRouter.toLoginSms started, so tests can drive its lifecycle. sendCode enters the backend's
 * phone number, requests a code and idles. The tests check the phone number validation, the
 * get-code button's countdown and its reset once the screen stops, the loading dialog closing when
 * the send answer has no data, and a wrong then a correct code leading to MainActivity.
 */
package com.pelletix.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.login.LoginSmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MerchantBackend;

public class LoginSmsActivityTest extends AppTest {
    private ActivityController<LoginSmsActivity> screen;
    private LoginSmsActivity sms;
    private TextView getCode;

    @Before
    public void setUp() throws Exception {
        UserManager.get().saveToken("");
        MyRouter.toLoginSms();
        // Keeping the controller, instead of letting StartApp start the activity, is what allows
        // countdownRunsUntilLeaving to pause and stop the screen.
        screen = Robolectric.buildActivity(LoginSmsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        sms = screen.get();
        getCode = sms.findViewById(R.id.tvGetcode);
    }

    private void type(int id, String text) {
        ((TextView) sms.findViewById(id)).setText(text);
    }

    private void sendCode() throws Exception {
        type(R.id.ed_name_view, MerchantBackend.PHONE);
        getCode.performClick();
        StartApp.idle(500);
    }

    @Test
    public void phoneChecksAndAccountLoginCloses() {
        getCode.performClick();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        // This number has ten digits, so it passes the empty check and must be rejected as invalid
        // instead.
        type(R.id.ed_name_view, "1380000000");
        getCode.performClick();
        assertEquals("请输入有效的手机号!", ShadowToast.getTextOfLatestToast());

        sms.findViewById(R.id.tv_toaccount_login).performClick();
        assertTrue(sms.isFinishing());
    }

    @Test
    public void countdownRunsUntilLeaving() throws Exception {
        sendCode();
        // The backend records the code it sent, which must be six characters long.
        assertEquals(6, backend.lastSmsCode().length());
        StartApp.idle(1000);
        // About 1.5 s after the click the label must read 119 seconds, so the countdown has ticked
        // once and the button stays disabled while it runs.
        assertEquals("119S后再次获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // Pausing and stopping the screen must end the countdown, restoring the label and
        // re-enabling the button.
        screen.pause().stop();
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void codeSentWithoutDataEndsLoading() throws Exception {
        // The backend answers user/sendPhoneCode without data, and the screen must still close its
        // loading dialog and leave the button usable.
        backend.answeredWithoutData.add("user/sendPhoneCode");
        sendCode();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void wrongThenRightCodeOpensMain() throws Exception {
        sendCode();
        sms.findViewById(R.id.cb_ty).performClick();
        // "0" can never equal the six-character code, so the backend must reject it.
        type(R.id.ed_code, "0");
        sms.findViewById(R.id.tvStartLogin).performClick();
        StartApp.idle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(R.id.ed_code, backend.lastSmsCode());
        sms.findViewById(R.id.tvStartLogin).performClick();
        StartApp.idle(500);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(sms.isFinishing());
    }
}
