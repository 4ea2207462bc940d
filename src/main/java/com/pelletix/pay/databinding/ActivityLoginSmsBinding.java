/*
 * Declares typed references to a layout's CheckBox, two EditTexts and three TextViews. It also
 * holds a @Bindable FragmentActivity written by the subclass's setAct and read by its click
 * handler.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

public abstract class ActivityLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTy;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edNameView;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvStartLogin;

  @NonNull
  public final TextView tvToaccountLogin;

  /**
   * This is protected so the subclass can store it and read it again on a click; it is null until
   * setAct is called, and a click before that passes null on.
   */
  @Bindable
  protected FragmentActivity mAct;

  protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTy, EditText edCode, EditText edNameView, TextView tvGetcode,
      TextView tvStartLogin, TextView tvToaccountLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTy = cbTy;
    this.edCode = edCode;
    this.edNameView = edNameView;
    this.tvGetcode = tvGetcode;
    this.tvStartLogin = tvStartLogin;
    this.tvToaccountLogin = tvToaccountLogin;
  }

  public abstract void setAct(@Nullable FragmentActivity act);
}
