/*
 * Click listener that forwards to onIClick at most once per 500 ms, counted separately for each
 * instance.
 */
package com.galnomex.libcommon.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击
 */
public abstract class IClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at -500 lets the first click through. Clicks at 1000, 1300 and 1600 ms fire at 1000
     * and 1600, because only clicks that fire reset the clock.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onIClick(v);
        }
    }

    protected abstract void onIClick(View view);
}
