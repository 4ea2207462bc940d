/*
 * Abstract binding for a tab item that carries one bindable TabData value in mTabData. The
 * concrete subclass implements setTabData to store the value and trigger a rebind.
 */
package com.pelletix.pay.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.view.BottomIconTabLayout;

public abstract class CommonLayoutItemTabBinding extends ViewDataBinding {
  @Bindable
  protected BottomIconTabLayout.TabData mTabData;

  protected CommonLayoutItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTabData(@Nullable BottomIconTabLayout.TabData tabData);
}
