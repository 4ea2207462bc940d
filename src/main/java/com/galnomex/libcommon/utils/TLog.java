/*
 * Logs at info level through android.util.Log, using the tag "TLog" when the caller gives none.
 */
package com.galnomex.libcommon.utils;

import android.util.Log;

public class TLog {
    private static final String TAG = "TLog";

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
