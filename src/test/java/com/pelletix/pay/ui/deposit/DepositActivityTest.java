/*
 * Robolectric tests that drive the cash-out screen against the test backend, from a logged-in
 * session. They type amounts, open the preview bottom sheet, confirm it, and then check toasts,
 * the "depositEvent" bus, the balance the backend reports and the result screen. Each UI step is
 * followed by StartApp.idle, so queued work and network answers have landed before anything is
 * asserted. texts flattens a window's TextViews into one "|"-joined string, so a whole layout can
 * be matched with a single regular expression.
 */
package com.pelletix.pay.ui.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.galnomex.libcommon.utils.LiveDataBus;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DepositActivityTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    @Test
    public void cashOutSendsPreviewAmountAndShowsResult() throws Exception {
        DepositActivity activity = open();
        // The expected arrival label is the current time plus 86400000 ms (one day), formatted as
        // month and day.
        String tomorrow = new SimpleDateFormat("MM月dd").format(System.currentTimeMillis() + 86400000L);
        // texts puts "|" between fields, so each ".*" spans the fields in between. The card tail,
        // the 1000.0 balance and tomorrow's date must appear in that order.
        assertTrue(texts(activity).matches(".*尾号7890储蓄卡.*可用提现余额1000.0元.*" + tomorrow + "\\(明天\\).*"));
        EditText amount = activity.findViewById(R.id.ed_deposit_price);
        // "012.345" is shown as "12.34". The field drops the leading zero and cuts the third
        // decimal rather than rounding it up to 12.35.
        amount.setText("012.345");
        assertEquals("12.34", amount.getText().toString());
        // The all-amount button fills in the full available balance, in the same "1000.0" form as
        // the balance label.
        click(activity, R.id.tv_alldeposit);
        assertEquals("1000.0", amount.getText().toString());

        amount.setText("100");
        BottomSheetDialog sheet = preview(activity);
        // The close icon dismisses the sheet, and the next preview call must open a showing sheet
        // again.
        sheet.findViewById(R.id.iv_dbdp_close).performClick();
        assertFalse(sheet.isShowing());
        sheet = preview(activity);
        // getRootView of the confirm button is the sheet's own window, so only the sheet's texts
        // are searched.
        assertTrue(texts(sheet.findViewById(R.id.tvStartDeposit2).getRootView()).contains("100元"));
        // The field is changed after the preview was opened, yet the confirm below must send the
        // previewed 100. The backend balance falls from 1000 to 900, not 995.
        amount.setText("5");
        List<Object> events = new ArrayList<>();
        LiveDataBus.get().with("depositEvent").observeForever(events::add);
        // Clearing right after registering drops anything the bus hands over at registration, so
        // the count below only sees this cash-out's event.
        events.clear();
        sheet.findViewById(R.id.tvStartDeposit2).performClick();
        StartApp.idle(1000);
        // A successful cash-out empties the field, closes the sheet and posts exactly one
        // depositEvent.
        assertEquals("", amount.getText().toString());
        assertFalse(sheet.isShowing());
        assertEquals(1, events.size());
        assertEquals(900.0, balance(), 0);

        DepositResultActivity result = StartApp.startNext();
        // The result screen repeats the amount and names the bank with the card's last four
        // digits.
        assertTrue(texts(result).matches(".*100元.*工商银行\\(7890\\).*"));
        click(result, R.id.tvCommonRightView);
        assertTrue(result.isFinishing());
    }

    @Test
    public void refusedAmountsAndBackendRefusal() throws Exception {
        DepositActivity activity = open();
        // An empty field, zero, and 1000.01 (one cent over the 1000 balance) are each refused
        // locally with the same toast.
        for (String amount : new String[]{"", "0", "1000.01"}) {
            assertRefused(activity, amount);
        }
        // Drawing the whole 1000 straight through the API empties the backend balance while the
        // screen still shows 1000. The 500 below therefore passes the local check and is refused
        // only by the backend.
        ApiService.post("merchant/drawCash").addParams("cashAmt", "1000").responseType(String.class).execute();
        ((EditText) activity.findViewById(R.id.ed_deposit_price)).setText("500");
        BottomSheetDialog sheet = preview(activity);
        sheet.findViewById(R.id.tvStartDeposit2).performClick();
        StartApp.idle(1000);
        // The backend's message is shown as a toast, the sheet stays open for another try, and no
        // result screen is started.
        assertEquals("提现金额超出可用余额", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With the backend stopped, a freshly opened screen refuses even an amount of 1 with the
        // invalid-amount toast.
        backend.stop();
        assertRefused(open(), "1");
    }

    @Test
    public void balanceAnsweredWithoutDataEndsLoading() throws Exception {
        // The balance endpoint answers without a data part, and the loading dialog must still be
        // dismissed rather than left spinning.
        backend.answeredWithoutData.add("merchant/getAccountBalance");
        open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Routes to the screen, takes the activity the router started, and idles 500 ms so the balance
     * request has answered.
     */
    private static DepositActivity open() throws Exception {
        MyRouter.goDeposit();
        DepositActivity activity = StartApp.startNext();
        StartApp.idle(500);
        return activity;
    }

    /**
     * The toast count is taken before the click, so a fresh toast is required and an older one
     * with the same text cannot satisfy the check.
     */
    private static void assertRefused(DepositActivity activity, String amount) throws Exception {
        ((EditText) activity.findViewById(R.id.ed_deposit_price)).setText(amount);
        int shown = ShadowToast.shownToastCount();
        click(activity, R.id.tvStartDeposit);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请输入有效的金额！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Casts the latest dialog, so the test fails if the start button opened anything other than a
     * bottom sheet.
     */
    private static BottomSheetDialog preview(DepositActivity activity) throws Exception {
        click(activity, R.id.tvStartDeposit);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        StartApp.idle(600);
    }

    /**
     * Reads avlBalance from the backend directly, so the check does not depend on what the screen
     * shows.
     */
    private static double balance() {
        BaseResult<JSONObject> result = ApiService.get("merchant/getAccountBalance").responseType(JSONObject.class).execute();
        return result.data.getDoubleValue("avlBalance");
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Any TextView subclass, such as an EditText or button, adds its text plus "|". A ViewGroup
     * adds its children depth-first in child order, and any other view adds an empty string. The
     * loop condition tests the ViewGroup type, so it runs zero times for a plain view.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
