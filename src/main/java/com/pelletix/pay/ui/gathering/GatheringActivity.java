/*
 * Payment collection screen showing a merchant QR code image fetched from the server, optionally
 * tied to an amount. Tapping the set-amount button registers a handler on the shared Flutter
 * method channel and opens the amount page; when that page reports "onAmountResult" the screen
 * shows the amount, swaps the save and set buttons for the clear button, and reloads the QR with
 * the amount. Clearing restores the buttons and reloads the QR without an amount. The channel
 * handler is removed in onDestroy.
 */
package com.pelletix.pay.ui.gathering;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.databinding.ActivityGatheringBinding;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.AppUtils;
import com.galnomex.libcommon.utils.GlideHelp;
import com.galnomex.libcommon.utils.IClickListener;
import com.fensadex.libnetwork.ApiService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class GatheringActivity extends BaseBindActivity<ActivityGatheringBinding> {

    @Override
    protected void initViews() {
        final ImageView qrCodeImage = binding.ivGatheringQrcode;
        loadQrcode("");

        binding.ivSaveImage.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                // The view's drawing cache is copied into a new RGB_565 bitmap before the cache is
                // destroyed, so the saved image does not depend on the cached bitmap.
                qrCodeImage.buildDrawingCache(true);
                Bitmap bitmap = qrCodeImage.getDrawingCache(true).copy(Bitmap.Config.RGB_565, false);
                qrCodeImage.destroyDrawingCache();
                AppUtils.saveImage(context, bitmap);
            }
        });

        binding.ivSetingAmount.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                // The handler is set right before launching the page so the reply from the Flutter
                // side reaches this screen's views.
                FlutterManager.getInstance().getMethodChannel().setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                        generatedAmountUI(call, result, qrCodeImage);
                    }
                });
                FlutterManager.getInstance().startFlutterMain(activity, "/AmountGeneratedPage");
            }
        });

        binding.ivClearAmount.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                clearAmountUI();
            }
        });
    }

    private void clearAmountUI() {
        binding.ivClearAmount.setVisibility(View.GONE);
        binding.tvAmountIng.setVisibility(View.GONE);
        binding.ivSaveImage.setVisibility(View.VISIBLE);
        binding.ivSetingAmount.setVisibility(View.VISIBLE);
        loadQrcode("");
    }

    private void generatedAmountUI(MethodCall call, MethodChannel.Result result, ImageView qrCodeImage) {
        // The Flutter caller gets a success reply for this method and notImplemented for any other
        // method name.
        if (call.method.equals("onAmountResult")) {
            String amount = call.arguments.toString();
            binding.tvAmountIng.setText("¥ " + amount);
            binding.tvAmountIng.setVisibility(View.VISIBLE);
            binding.ivClearAmount.setVisibility(View.VISIBLE);
            binding.ivSetingAmount.setVisibility(View.GONE);
            binding.ivSaveImage.setVisibility(View.GONE);
            loadQrcode(amount);
            result.success(" ok!! ");
        } else {
            result.notImplemented();
        }
    }

    private void loadQrcode(String price) {
        // The timestamp keeps each request URL distinct so no cached image is reused; with price
        // "12.5" the path becomes merchant/qrcode?t=<millis>&price=12.5, appended to the API base
        // URL, while an empty price leaves the parameter off.
        String url = "merchant/qrcode?t=" + System.currentTimeMillis();
        if (!TextUtils.isEmpty(price)) {
            url = url + "&price=" + price;
        }

        GlideHelp.loadByte(context, ApiService.getBaseUrl() + url, UserManager.get().getToken(), binding.ivGatheringQrcode);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared channel drops this screen's handler, so it no longer holds the activity.
        FlutterManager.getInstance().getMethodChannel().setMethodCallHandler(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gathering;
    }
}
