/*
 * Abstract holder whose only field, tvComplete, is a TextView handed in once by the concrete
 * subclass through the protected constructor.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetingTradePasswordResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComplete;

  protected ActivitySetingTradePasswordResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplete = tvComplete;
  }
}
