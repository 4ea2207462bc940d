/*
 * Keeps at most one loading dialog in a static field: showLoading dismisses any current one before
 * showing a new one that ignores touches outside it, and hideLoading dismisses and forgets it.
 */
package com.galnomex.libcommon.utils;

import android.app.Activity;

import com.galnomex.libcommon.R;
import com.galnomex.libcommon.dialog.LoadingDialog;

public class LoadingUtils {
    private static LoadingDialog loadingDialog;

    public static void showLoading(Activity activity) {
        hideLoading();
        loadingDialog = new LoadingDialog(activity, R.style.loadingDialogStyle);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field turns repeat calls into no-ops and drops the reference to a
            // dialog tied to an Activity.
            loadingDialog = null;
        }
    }
}
