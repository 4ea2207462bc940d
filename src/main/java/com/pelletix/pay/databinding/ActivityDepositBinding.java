/*
 * Abstract binding with an EditText, two TextViews and two bindable variables, merchant and abe,
 * whose setters the subclass implements; getAbe returns the stored value.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.entity.AccountBalanceEntity;
import com.pelletix.pay.entity.MerchantInfoEntity;

public abstract class ActivityDepositBinding extends ViewDataBinding {
  @NonNull
  public final EditText edDepositPrice;

  @NonNull
  public final TextView tvAlldeposit;

  @NonNull
  public final TextView tvStartDeposit;

  /**
   * The subclass setters store into these protected fields, and its rebinding reads them from
   * here.
   */
  @Bindable
  protected MerchantInfoEntity mMerchant;

  @Bindable
  protected AccountBalanceEntity mAbe;

  /**
   * The view fields are final and assigned once here, before any variable can be set.
   */
  protected ActivityDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edDepositPrice, TextView tvAlldeposit, TextView tvStartDeposit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edDepositPrice = edDepositPrice;
    this.tvAlldeposit = tvAlldeposit;
    this.tvStartDeposit = tvStartDeposit;
  }

  public abstract void setMerchant(@Nullable MerchantInfoEntity merchant);

  public abstract void setAbe(@Nullable AccountBalanceEntity abe);

  @Nullable
  public AccountBalanceEntity getAbe() {
    return mAbe;
  }
}
