/*
 * Holds one final reference, to its layout's BottomIconTabLayout, set once by the subclass
 * constructor.
 */
package com.pelletix.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.view.BottomIconTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomIconTabLayout bottomIconTabView;

  /**
   * The tab view arrives already cast from the subclass's slot 1.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomIconTabLayout bottomIconTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIconTabView = bottomIconTabView;
  }
}
