/*
 * Abstract holder for two TextViews, a register entry and a start-login entry. The concrete
 * subclass sets them once, in that constructor order.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvStartLogin;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRegister, TextView tvStartLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegister = tvRegister;
    this.tvStartLogin = tvStartLogin;
  }
}
