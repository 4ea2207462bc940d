/*
 * Opens a Flutter screen on the engine that FlutterManager cached under KEY_ENGINE_ID, and hands
 * it a JSON parameter string once Flutter has drawn its UI. open packs the engine id, a
 * keep-engine flag, an opaque background and the JSON into the intent. onFlutterUiDisplayed reads
 * the JSON back and sends it as "callFlutter" over FlutterManager's shared method channel.
 * FlutterManager.init must have run first so that the cached engine exists.
 */
package com.pelletix.pay.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;

public class AndroidFlutterActivity extends FlutterActivity {

    /**
     * These key strings match the extras that FlutterActivity itself reads from its intent, which
     * is how the cached engine and background mode are picked up without its builder.
     */
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    static final String EXTRA_BACKGROUND_MODE = "background_mode";

    public static void open(FragmentActivity activity, String parameterJson) {
        Intent intent = new Intent(activity, AndroidFlutterActivity.class);

        intent.putExtra(EXTRA_CACHED_ENGINE_ID, FlutterManager.KEY_ENGINE_ID);

        // False keeps the cached engine alive after this activity is destroyed, so later opens
        // reuse the same running engine.
        intent.putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false);

        intent.putExtra(EXTRA_BACKGROUND_MODE, FlutterActivityLaunchConfigs.BackgroundMode.opaque.name());
        intent.putExtra(FlutterManager.KEY_PARAMETER, parameterJson);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        return super.provideFlutterEngine(context);
    }

    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();
        // The JSON is read from the launching intent, so it is null if the activity was started by
        // any path other than open.
        Intent intent = getIntent();
        String parameterJson = intent.getStringExtra(FlutterManager.KEY_PARAMETER);
        // Sending only after the UI is displayed means the Dart side is already running when the
        // call arrives.
        FlutterManager.getInstance().getMethodChannel().invokeMethod("callFlutter", parameterJson);
    }
}
