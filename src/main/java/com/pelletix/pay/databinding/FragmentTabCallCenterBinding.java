/*
 * Gives typed access to the fragment_tab_call_center layout, whose only exposed view is
 * ivCallcenterGuide; there are no bindable values. Each static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_tab_call_center, and the non-deprecated ones pass the
 * default binding component.
 */
package com.pelletix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.R;

public abstract class FragmentTabCallCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCallcenterGuide;

  protected FragmentTabCallCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCallcenterGuide) {
    // The view arrives already located by the subclass, so no lookup happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallcenterGuide = ivCallcenterGuide;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTabCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCallCenterBinding>inflateInternal(inflater, R.layout.fragment_tab_call_center, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root view.
   */
  @NonNull
  public static FragmentTabCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCallCenterBinding>inflateInternal(inflater, R.layout.fragment_tab_call_center, null, false, component);
  }

  /**
   * Expects a view inflated from this layout; the cast in the two-argument overload relies on
   * that.
   */
  public static FragmentTabCallCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCallCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabCallCenterBinding)bind(component, view, R.layout.fragment_tab_call_center);
  }
}
