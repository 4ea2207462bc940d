/*
 * Static helpers around the running app and device: exiting, reading brand, model and package
 * version, checking whether an Activity is still usable, and saving a bitmap to the media store.
 */
package com.galnomex.libcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.Toast;

public class AppUtils {
    /**
     * 退出应用
     */
    public static void appExit(Activity activity) {
        activity.finish();
        // Finishing first starts the Activity's own close; killing this process then ends
        // everything else running in it.
        Process.killProcess(Process.myPid());
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to "" when the package lookup fails, as getVersionCode below falls back to 0.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, and the || chain stops before any method is called
        // on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 保存图片到相册
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "qrcode_" + System.currentTimeMillis(), null);
        // insertImage returns null when the insert fails, which picks the failure toast.
        Toast.makeText(context, uri != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
