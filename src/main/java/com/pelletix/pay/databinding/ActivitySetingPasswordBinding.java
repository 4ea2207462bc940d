/*
 * Holds final references to a layout's three EditTexts, its TTitleBar and a TextView, each
 * assigned once in the constructor.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.views.TTitleBar;

public abstract class ActivitySetingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCofirmNewPwd;

  @NonNull
  public final EditText edNewPwd;

  @NonNull
  public final EditText edOldPwd;

  @NonNull
  public final TTitleBar ttLogpasbar;

  @NonNull
  public final TextView tvSetingSubmit;

  /**
   * Parameters run in alphabetical field order, so the subclass passes bindings[4], bindings[3]
   * and bindings[2] for the three EditTexts, as their ids map.
   */
  protected ActivitySetingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edCofirmNewPwd, EditText edNewPwd, EditText edOldPwd, TTitleBar ttLogpasbar,
      TextView tvSetingSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCofirmNewPwd = edCofirmNewPwd;
    this.edNewPwd = edNewPwd;
    this.edOldPwd = edOldPwd;
    this.ttLogpasbar = ttLogpasbar;
    this.tvSetingSubmit = tvSetingSubmit;
  }
}
