/*
 * Tests the receive-payment screen by decoding the QR bitmap it shows back into text, so the
 * encoded link itself is checked rather than the image. The Flutter amount page is stood in for by
 * calling the handler registered on the method channel directly. Every reply goes into answers, in
 * call order. Setting an amount must change the link and the visible buttons, and clearing it must
 * restore both.
 */
package com.pelletix.pay.ui.gathering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.MerchantBackend;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Native graphics mode gives bitmaps real drawn pixels, which ZXing needs in order to find the
 * code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GatheringActivityTest extends AppTest {
    /**
     * The link encoded when no amount is set: the backend host, the pay path and the merchant id.
     */
    private static final String LINK = MerchantBackend.HOST + "pay?merchant=" + MerchantBackend.MERCHANT_ID;
    private final List<Object> answers = new ArrayList<>();
    /**
     * Records every channel reply: the value on success, the code on error, and a marker string
     * when the method is not implemented.
     */
    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object r) { answers.add(r); }
        public void error(String code, String message, Object details) { answers.add(code); }
        public void notImplemented() { answers.add("notImplemented"); }
    };

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    @Test
    public void collectShowsCodeSetsAmountClearsAndSaves() throws Exception {
        MyRouter.goGathering();
        GatheringActivity activity = StartApp.startNext();
        StartApp.idle(1000);
        assertEquals(LINK, qrLink(activity));

        activity.findViewById(R.id.iv_seting_amount).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra(FlutterManager.KEY_PARAMETER).contains("/AmountGeneratedPage"));
        MethodChannel.MethodCallHandler page = StartApp.flutterPage().handlerOf(FlutterManager.KEY_METHODCHANNEL_NAME);
        // An unknown method name is answered as not implemented. onAmountResult with 12.5 is
        // answered with " ok!! ", spaces included.
        page.onMethodCall(new MethodCall("other", null), result);
        page.onMethodCall(new MethodCall("onAmountResult", 12.5), result);
        StartApp.idle(1000);
        assertEquals(Arrays.asList("notImplemented", " ok!! "), answers);
        // After the amount arrives, it is shown as "¥ 12.5", the set and save buttons are hidden,
        // the clear button shows, and the link gains "&price=12.5".
        assertEquals("¥ 12.5", ((TextView) activity.findViewById(R.id.tv_amount_ing)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_seting_amount).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_save_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_clear_amount).getVisibility());
        assertEquals(LINK + "&price=12.5", qrLink(activity));

        // Clearing hides the amount, brings back the set button and returns the code to the plain
        // link.
        activity.findViewById(R.id.iv_clear_amount).performClick();
        StartApp.idle(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_amount_ing).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_seting_amount).getVisibility());
        assertEquals(LINK, qrLink(activity));

        // Saving the code image reports success with a toast after a short idle.
        activity.findViewById(R.id.iv_save_image).performClick();
        StartApp.idle(200);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private static String qrLink(GatheringActivity activity) throws Exception {
        // Copies the ARGB pixels row by row, with stride equal to the width, and decodes them
        // through a hybrid binarizer. decode throws if no QR code is found, which fails the test.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_gathering_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
