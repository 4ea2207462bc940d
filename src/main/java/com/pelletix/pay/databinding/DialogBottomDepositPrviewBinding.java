/*
 * Gives typed access to the views of the dialog_bottom_deposit_prview layout and holds one
 * bindable String, price. Callers get an instance only through the static inflate or bind methods,
 * each of which ends in ViewDataBinding with R.layout.dialog_bottom_deposit_prview. The concrete
 * subclass implements setPrice and writes the value into the layout.
 */
package com.pelletix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.R;

public abstract class DialogBottomDepositPrviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDbdpClose;

  @NonNull
  public final TextView tvStartDeposit2;

  /**
   * Last value passed to setPrice; getPrice returns it as stored, including null.
   */
  @Bindable
  protected String mPrice;

  /**
   * The subclass has already located both views, so they are assigned here without any lookup.
   */
  protected DialogBottomDepositPrviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDbdpClose, TextView tvStartDeposit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDbdpClose = ivDbdpClose;
    this.tvStartDeposit2 = tvStartDeposit2;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  /**
   * Uses the default binding component; root supplies layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static DialogBottomDepositPrviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDepositPrviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDepositPrviewBinding>inflateInternal(inflater, R.layout.dialog_bottom_deposit_prview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DialogBottomDepositPrviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDepositPrviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDepositPrviewBinding>inflateInternal(inflater, R.layout.dialog_bottom_deposit_prview, null, false, component);
  }

  /**
   * Expects a view inflated from this layout; the cast in the two-argument overload relies on
   * that.
   */
  public static DialogBottomDepositPrviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDepositPrviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBottomDepositPrviewBinding)bind(component, view, R.layout.dialog_bottom_deposit_prview);
  }
}
