/*
 * Holds final references to the five id'd views of a layout, four TextViews and one ImageView,
 * each assigned once in the constructor from views the subclass has already resolved.
 */
package com.pelletix.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGatheringBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClearAmount;

  @NonNull
  public final ImageView ivGatheringQrcode;

  @NonNull
  public final TextView ivSaveImage;

  @NonNull
  public final TextView ivSetingAmount;

  @NonNull
  public final TextView tvAmountIng;

  /**
   * Parameters follow the fields' alphabetical order, not their slot order, so the subclass must
   * pick the matching slot for each.
   */
  protected ActivityGatheringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClearAmount, ImageView ivGatheringQrcode, TextView ivSaveImage,
      TextView ivSetingAmount, TextView tvAmountIng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClearAmount = ivClearAmount;
    this.ivGatheringQrcode = ivGatheringQrcode;
    this.ivSaveImage = ivSaveImage;
    this.ivSetingAmount = ivSetingAmount;
    this.tvAmountIng = tvAmountIng;
  }
}
