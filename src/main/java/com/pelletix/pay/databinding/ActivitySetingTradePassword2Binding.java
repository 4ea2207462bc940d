/*
 * Holds final references to a layout's PasswordView, its TTitleBar and two TextViews, each
 * assigned once in the constructor and never replaced.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.views.TTitleBar;
import com.pelletix.pay.view.PasswordView;

public abstract class ActivitySetingTradePassword2Binding extends ViewDataBinding {
  @NonNull
  public final PasswordView pwdView;

  @NonNull
  public final TTitleBar ttTradeBar;

  @NonNull
  public final TextView tvNewtradePwdHint;

  @NonNull
  public final TextView tvNewtradePwdHint2;

  /**
   * The subclass supplies these already cast. _localFieldCount goes straight to ViewDataBinding,
   * which sizes its observable-field tracking from it.
   */
  protected ActivitySetingTradePassword2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView pwdView, TTitleBar ttTradeBar, TextView tvNewtradePwdHint,
      TextView tvNewtradePwdHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdView = pwdView;
    this.ttTradeBar = ttTradeBar;
    this.tvNewtradePwdHint = tvNewtradePwdHint;
    this.tvNewtradePwdHint2 = tvNewtradePwdHint2;
  }
}
