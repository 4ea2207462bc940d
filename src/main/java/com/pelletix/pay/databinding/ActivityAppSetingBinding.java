/*
 * Abstract binding that exposes three RelativeLayout rows and two TextViews as final fields, set
 * once by the subclass constructor; it declares no bindable variables.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppSetingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLoginDeviceManager;

  @NonNull
  public final RelativeLayout rlSetingTrade;

  @NonNull
  public final RelativeLayout rlSetingpwd;

  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks.
   */
  protected ActivityAppSetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLoginDeviceManager, RelativeLayout rlSetingTrade, RelativeLayout rlSetingpwd,
      TextView tvExitLogin, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLoginDeviceManager = rlLoginDeviceManager;
    this.rlSetingTrade = rlSetingTrade;
    this.rlSetingpwd = rlSetingpwd;
    this.tvExitLogin = tvExitLogin;
    this.tvVersion = tvVersion;
  }
}
