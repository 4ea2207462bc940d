/*
 * Abstract holder for a shop form's name and address inputs and its submit text, kept as public
 * final fields. The constructor takes the address before the name, so the concrete subclass must
 * pass the slots in that order.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShopModifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText edShopAddress;

  @NonNull
  public final EditText edShopName;

  @NonNull
  public final TextView tvShopSubmit;

  protected ActivityShopModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edShopAddress, EditText edShopName, TextView tvShopSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edShopAddress = edShopAddress;
    this.edShopName = edShopName;
    this.tvShopSubmit = tvShopSubmit;
  }
}
