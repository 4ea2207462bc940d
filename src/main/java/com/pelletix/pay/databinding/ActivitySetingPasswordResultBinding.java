/*
 * Holds final references to a layout's TextView and TTitleBar, each assigned once from views the
 * subclass has cast.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.views.TTitleBar;

public abstract class ActivitySetingPasswordResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExitLogin;

  @NonNull
  public final TTitleBar ttitleBarResult;

  /**
   * Argument order is btnExitLogin then ttitleBarResult, the reverse of their slots 2 and 1.
   */
  protected ActivitySetingPasswordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExitLogin, TTitleBar ttitleBarResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitLogin = btnExitLogin;
    this.ttitleBarResult = ttitleBarResult;
  }
}
