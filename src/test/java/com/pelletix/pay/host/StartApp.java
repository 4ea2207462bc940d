package com.pelletix.pay.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.entity.MerchantInfoEntity;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.MerchantBackend;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in the host as a user starts it (mvn -B test -Dtest=StartApp), with the
 * backend replacement as the app's server, and prints the launcher screen's texts and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MerchantBackend backend = new MerchantBackend();
        useBackend(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        backend.stop();
    }

    /** Starts the backend and points the app's HTTP traffic at it through the JVM's proxy settings. */
    public static void useBackend(MerchantBackend backend) throws Exception {
        int port = backend.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Logs the backend's merchant in as the login screen does: token stored, merchant info loaded. */
    public static void logIn() throws Exception {
        BaseResult<JSONObject> login = ApiService.<JSONObject>post("user/login")
                .addParams("phoneNumber", MerchantBackend.PHONE).addParams("password", "123456")
                .responseType(JSONObject.class).execute();
        UserManager.get().saveToken(login.data.getString("token"));
        UserManager.get().loadUserInfo(new DataCallBack.SimpleComplete<MerchantInfoEntity>() {
            @Override
            public void complete(MerchantInfoEntity data) {
            }
        });
        idle(500);
    }

    /** The intent of the activity the app started last (through ARouter or an intent). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the activity the app started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() throws Exception {
        Intent intent = nextStarted();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /** The Flutter page's side of the app's shared channel: its handler and the calls sent to it. */
    public static BinaryMessenger flutterPage() throws Exception {
        Field messenger = MethodChannel.class.getDeclaredField("messenger");
        messenger.setAccessible(true);
        return (BinaryMessenger) messenger.get(FlutterManager.getInstance().getMethodChannel());
    }

    /** Refuses the permission request the activity made last, as a user refusing the dialog does. */
    public static void refusePermission(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
    }

    /** Runs the main looper (its clock too) for the given time, letting background answers arrive. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
