/*
 * Declares the typed binding for the fragment_tab_my layout, with public fields for its views,
 * bindable holders for balance, activity and merchant values, and static inflate and bind entry
 * points. The setters are abstract, so a subclass stores each value and schedules the view
 * refresh, and the getters return what was stored. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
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
import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.entity.AccountBalanceEntity;
import com.pelletix.pay.entity.MerchantInfoEntity;

public abstract class FragmentTabMyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartMy;

  @NonNull
  public final TextView tvDevicelist;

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
   * These are written by the subclass setters and read back by the getters. Each is null until its
   * setter runs.
   */
  @Bindable
  protected AccountBalanceEntity mAbe;

  @Bindable
  protected FragmentActivity mAct;

  @Bindable
  protected MerchantInfoEntity mMerchant;

  /**
   * The views arrive already cast from the array the subclass builds. _localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  protected FragmentTabMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartMy, TextView tvDevicelist, TextView tvMyAccountAmount,
      TextView tvMyAccountAmountHint, TextView tvMySeting, TextView tvMyUname, View vPerch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartMy = smartMy;
    this.tvDevicelist = tvDevicelist;
    this.tvMyAccountAmount = tvMyAccountAmount;
    this.tvMyAccountAmountHint = tvMyAccountAmountHint;
    this.tvMySeting = tvMySeting;
    this.tvMyUname = tvMyUname;
    this.vPerch = vPerch;
  }

  public abstract void setAbe(@Nullable AccountBalanceEntity abe);

  @Nullable
  public AccountBalanceEntity getAbe() {
    return mAbe;
  }

  public abstract void setAct(@Nullable FragmentActivity act);

  @Nullable
  public FragmentActivity getAct() {
    return mAct;
  }

  public abstract void setMerchant(@Nullable MerchantInfoEntity Merchant);

  @Nullable
  public MerchantInfoEntity getMerchant() {
    return mMerchant;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. A null root with false builds
   * a detached hierarchy.
   */
  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMyBinding>inflateInternal(inflater, R.layout.fragment_tab_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the result is never attached and the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentTabMyBinding>inflateInternal(inflater, R.layout.fragment_tab_my, null, false, component);
  }

  @NonNull
  public static FragmentTabMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_tab_my; the cast assumes that the view's layout
    // matches.
    return (FragmentTabMyBinding)bind(component, view, R.layout.fragment_tab_my);
  }
}
