/*
 * Abstract binding for the dialog_doubel_hint layout: the subclass constructor supplies both
 * buttons, and setData, implemented by the subclass, takes the DoubelHintData that getData
 * returns.
 */
package com.galnomex.libcommon.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.dialog.DoubelBaseDialog;

public abstract class DialogDoubelHintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * getData returns this field as it stands, so it is null until a value is stored in it.
   */
  @Bindable
  protected DoubelBaseDialog.DoubelHintData mData;

  protected DialogDoubelHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  public abstract void setData(@Nullable DoubelBaseDialog.DoubelHintData data);

  @Nullable
  public DoubelBaseDialog.DoubelHintData getData() {
    return mData;
  }
}
