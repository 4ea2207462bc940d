/*
 * Gives typed access to the fragment_tab_my2 layout: a SmartRefreshLayout, four text views and a
 * placeholder view. It holds two bindable values, a MerchantInfoEntity and an
 * AccountBalanceEntity. Their setters are abstract, for a subclass to implement, and the getters
 * return the protected fields. Each static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_tab_my2, and the non-deprecated ones pass the default binding component.
 */
package com.pelletix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.entity.AccountBalanceEntity;
import com.pelletix.pay.entity.MerchantInfoEntity;

public abstract class FragmentTabMy2Binding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartMy;

  @NonNull
  public final TextView tvMyAccountAmount;

  @NonNull
  public final TextView tvMyAccountAmountHint;

  @NonNull
  public final TextView tvMySeting;

  @NonNull
  public final TextView tvMyUname;

  @NonNull
  public final View vPerch;

  /**
   * Value returned by getMerchant, exactly as stored.
   */
  @Bindable
  protected MerchantInfoEntity mMerchant;

  /**
   * Value returned by getAbe; it has its own setter, separate from the merchant value, so either
   * one can be null while the other is set.
   */
  @Bindable
  protected AccountBalanceEntity mAbe;

  /**
   * The views arrive already located by the subclass, so nothing is looked up here.
   */
  protected FragmentTabMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartMy, TextView tvMyAccountAmount, TextView tvMyAccountAmountHint,
      TextView tvMySeting, TextView tvMyUname, View vPerch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartMy = smartMy;
    this.tvMyAccountAmount = tvMyAccountAmount;
    this.tvMyAccountAmountHint = tvMyAccountAmountHint;
    this.tvMySeting = tvMySeting;
    this.tvMyUname = tvMyUname;
    this.vPerch = vPerch;
  }

  public abstract void setMerchant(@Nullable MerchantInfoEntity merchant);

  @Nullable
  public MerchantInfoEntity getMerchant() {
    return mMerchant;
  }

  public abstract void setAbe(@Nullable AccountBalanceEntity abe);

  @Nullable
  public AccountBalanceEntity getAbe() {
    return mAbe;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTabMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMy2Binding>inflateInternal(inflater, R.layout.fragment_tab_my2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller must add the returned root view.
   */
  @NonNull
  public static FragmentTabMy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMy2Binding>inflateInternal(inflater, R.layout.fragment_tab_my2, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_tab_my2; the cast in the two-argument overload relies on
   * that.
   */
  public static FragmentTabMy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMy2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabMy2Binding)bind(component, view, R.layout.fragment_tab_my2);
  }
}
