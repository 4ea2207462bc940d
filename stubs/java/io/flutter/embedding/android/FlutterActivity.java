// Stand-in for the Flutter embedding's FlutterActivity: shows a plain view with the launch extras and reports its UI displayed once shown.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {

    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    private boolean uiDisplayed;

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(cachedEngineId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Flutter");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    text.append('\n').append(extras.getString(key));
                }
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reports the UI as displayed on the first resume, while the real activity reports it when
        // the engine renders its first frame.
        if (!uiDisplayed) {
            uiDisplayed = true;
            getWindow().getDecorView().post(this::onFlutterUiDisplayed);
        }
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        // The real FlutterActivity returns null here and leaves the cached-engine lookup to its
        // delegate.
        return FlutterEngineCache.getInstance().get(getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID));
    }

    public void onFlutterUiDisplayed() {
    }

    public static class CachedEngineIntentBuilder {
        private final String cachedEngineId;

        CachedEngineIntentBuilder(String cachedEngineId) {
            this.cachedEngineId = cachedEngineId;
        }

        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }
}
