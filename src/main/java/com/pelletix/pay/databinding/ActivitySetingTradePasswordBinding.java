/*
 * Abstract holder for a layout's code input, title bar, get-code text, submit text and hint text,
 * stored as public final fields. The concrete subclass supplies them in this constructor order,
 * which differs from the order of their slots in its id table. Each field is assigned exactly once
 * here.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.views.TTitleBar;

public abstract class ActivitySetingTradePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCode;

  @NonNull
  public final TTitleBar ttTradeBar;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvNextSubmit;

  @NonNull
  public final TextView tvTradepasswordHint;

  protected ActivitySetingTradePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edCode, TTitleBar ttTradeBar, TextView tvGetcode, TextView tvNextSubmit,
      TextView tvTradepasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.ttTradeBar = ttTradeBar;
    this.tvGetcode = tvGetcode;
    this.tvNextSubmit = tvNextSubmit;
    this.tvTradepasswordHint = tvTradepasswordHint;
  }
}
