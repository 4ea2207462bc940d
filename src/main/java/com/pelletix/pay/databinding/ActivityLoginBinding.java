/*
 * Declares typed references to a layout's two CheckBoxes, two EditTexts and two TextViews. It also
 * holds a @Bindable FragmentActivity that the subclass stores through setAct and its click handler
 * later reads.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbTy;

  @NonNull
  public final EditText edNameView;

  @NonNull
  public final EditText edPasswordView;

  @NonNull
  public final TextView tvSmslogin;

  @NonNull
  public final TextView tvStartLogin;

  /**
   * The subclass reads this when a click arrives rather than during binding, so the value held at
   * click time is what gets used; it stays null until setAct runs.
   */
  @Bindable
  protected FragmentActivity mAct;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPasswordEye, CheckBox cbTy, EditText edNameView, EditText edPasswordView,
      TextView tvSmslogin, TextView tvStartLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPasswordEye = cbPasswordEye;
    this.cbTy = cbTy;
    this.edNameView = edNameView;
    this.edPasswordView = edPasswordView;
    this.tvSmslogin = tvSmslogin;
    this.tvStartLogin = tvStartLogin;
  }

  /**
   * Implementations store act and schedule a rebind.
   */
  public abstract void setAct(@Nullable FragmentActivity act);
}
