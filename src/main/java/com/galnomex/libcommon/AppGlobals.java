/*
 * Gets the running Application by reflectively calling the framework's static
 * ActivityThread.currentApplication; any failure, a failed cast included, is rethrown as
 * IllegalStateException.
 */
package com.galnomex.libcommon;

import android.app.Application;

public class AppGlobals {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
