/*
 * Singleton that owns a pre-started Flutter engine and the method channel to it. init creates the
 * engine, runs Dart's default entrypoint and stores the engine in FlutterEngineCache under
 * KEY_ENGINE_ID. startFlutterMain builds a JSON parameter and opens AndroidFlutterActivity on that
 * engine. getMethodChannel lazily wraps the same engine's messenger. init must run before any
 * launch or channel call.
 */
package com.pelletix.pay.flutter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.galnomex.libcommon.utils.AppUtils;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class FlutterManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static FlutterManager manager = new FlutterManager();
    private Context context;

    public static final String KEY_ENGINE_ID="KEY_ENGINE_ID";
    public static final String KEY_METHODCHANNEL_NAME="MethodChannel_ID";
    public static final String KEY_PARAMETER="KEY_Parameter_JSON";

    private MethodChannel channel;

    private FlutterManager() {

    }

    public static FlutterManager getInstance() {
        return manager;
    }

    public void init(Context context) {
        this.context = context;
        createEngine(context);
    }

    private void createEngine(Context context) {
        FlutterEngine flutterEngine = new FlutterEngine(context);

        // Starting Dart here, before any screen opens, lets the engine warm up so the first
        // Flutter page appears without waiting for startup.
        flutterEngine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault());

        FlutterEngineCache.getInstance()
                .put(KEY_ENGINE_ID, flutterEngine);
    }

    /**
     * A null type returns silently, and a destroyed activity gets a toast instead of a launch.
     */
    public void startFlutterMain(FragmentActivity activity, String type) {
        if (type == null) {
            return;
        }

        String parameterJson = FlutterParameterModel.createParameter(type);
        if (!AppUtils.isDestroy(activity)) {
            AndroidFlutterActivity.open(activity, parameterJson);
        } else {
            ToastUtils.show("界面出现异常！");
        }
    }

    /**
     * Launches a stock FlutterActivity on whatever cached engine id is given, with no parameter
     * JSON, so nothing is sent over the channel.
     */
    public void startFlutterMain2(FragmentActivity activity, String engineID) {
        if (engineID == null) {
            return;
        }

        if (!AppUtils.isDestroy(activity)) {
            activity.startActivity(FlutterActivity.withCachedEngine(engineID).build(activity));
        } else {
            ToastUtils.show("界面出现异常！");
        }
    }

    public MethodChannel getMethodChannel() {
        // If init never ran, this lookup is null and the channel creation below throws
        // NullPointerException.
        FlutterEngine flutterEngine =FlutterEngineCache.getInstance().get(KEY_ENGINE_ID);
        // After the first call the channel is kept, so it stays bound to the engine that was
        // cached at that moment.
        if (channel == null) {
            channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), KEY_METHODCHANNEL_NAME);
        }
        return channel;
    }
}
