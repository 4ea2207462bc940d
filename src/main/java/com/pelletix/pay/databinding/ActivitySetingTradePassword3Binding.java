/*
 * Abstract holder that exposes a layout's password view and title bar as public final fields. The
 * concrete subclass fills them once through the protected constructor, and the class adds no
 * variables.
 */
package com.pelletix.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.views.TTitleBar;
import com.pelletix.pay.view.PasswordView;

public abstract class ActivitySetingTradePassword3Binding extends ViewDataBinding {
  @NonNull
  public final PasswordView pwdView;

  @NonNull
  public final TTitleBar ttTradeBar;

  protected ActivitySetingTradePassword3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView pwdView, TTitleBar ttTradeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdView = pwdView;
    this.ttTradeBar = ttTradeBar;
  }
}
