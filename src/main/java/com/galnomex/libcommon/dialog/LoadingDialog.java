/*
 * Dialog built with a theme the caller supplies, whose content is always the common_loading_dialog
 * layout.
 */
package com.galnomex.libcommon.dialog;

import android.app.Dialog;
import android.content.Context;

import com.galnomex.libcommon.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.common_loading_dialog);
    }
}
