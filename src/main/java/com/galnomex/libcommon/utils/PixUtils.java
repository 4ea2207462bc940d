/*
 * Converts dp to px with the system density instead of a Context, rounding to the nearest pixel as
 * DensityUtil does.
 */
package com.galnomex.libcommon.utils;

import android.content.res.Resources;

public class PixUtils {
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
