// Stand-in for the version-check library's OnCancelListener: called when the user cancels the update dialog.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
