/*
 * Abstract binding with a TTitleBar field and two bindable variables, price and merchant, whose
 * setters the subclass implements.
 */
package com.pelletix.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.views.TTitleBar;
import com.pelletix.pay.entity.MerchantInfoEntity;

public abstract class ActivityDepositResultBinding extends ViewDataBinding {
  @NonNull
  public final TTitleBar ttbarTxresult;

  /**
   * Price is kept as a String, and the subclass shows it in its text view as is.
   */
  @Bindable
  protected String mPrice;

  @Bindable
  protected MerchantInfoEntity mMerchant;

  /**
   * The title bar is final and assigned once, from the subclass constructor.
   */
  protected ActivityDepositResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTitleBar ttbarTxresult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttbarTxresult = ttbarTxresult;
  }

  public abstract void setPrice(@Nullable String price);

  public abstract void setMerchant(@Nullable MerchantInfoEntity merchant);
}
