/*
 * Gives typed access to the fragment_tab_home layout: a SmartRefreshLayout root, two header rows,
 * several text views and two placeholder views. One bindable value, a CurrentStatisticsDay held in
 * mCsd, supplies the figures, and the subclass implements setCsd to write its fields into the text
 * views. Callers create instances only through the static inflate and bind overloads, each of
 * which ends in ViewDataBinding with R.layout.fragment_tab_home. Every view field is final and is
 * assigned once in the constructor.
 */
package com.pelletix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.entity.CurrentStatisticsDay;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFge;

  @NonNull
  public final ImageView ivHomeqrcode;

  @NonNull
  public final LinearLayout llHometopLeft;

  @NonNull
  public final LinearLayout llHometopRight;

  /**
   * Held in slot 0 of the subclass's bindings array, which is the layout root.
   */
  @NonNull
  public final SmartRefreshLayout smartHome;

  @NonNull
  public final TextView tvHomeShopname;

  @NonNull
  public final TextView tvHtopGathering;

  @NonNull
  public final TextView tvHtopZhangben;

  @NonNull
  public final TextView tvTodayAmount;

  @NonNull
  public final TextView tvTodayPrice;

  @NonNull
  public final TextView tvTodayTophome;

  @NonNull
  public final View vPerch;

  @NonNull
  public final View vZw;

  /**
   * Last value given to setCsd; getCsd returns it as stored and may return null.
   */
  @Bindable
  protected CurrentStatisticsDay mCsd;

  /**
   * The thirteen views arrive already located, in the same order as the fields, so none are looked
   * up here.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFge, ImageView ivHomeqrcode, LinearLayout llHometopLeft,
      LinearLayout llHometopRight, SmartRefreshLayout smartHome, TextView tvHomeShopname,
      TextView tvHtopGathering, TextView tvHtopZhangben, TextView tvTodayAmount,
      TextView tvTodayPrice, TextView tvTodayTophome, View vPerch, View vZw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFge = ivFge;
    this.ivHomeqrcode = ivHomeqrcode;
    this.llHometopLeft = llHometopLeft;
    this.llHometopRight = llHometopRight;
    this.smartHome = smartHome;
    this.tvHomeShopname = tvHomeShopname;
    this.tvHtopGathering = tvHtopGathering;
    this.tvHtopZhangben = tvHtopZhangben;
    this.tvTodayAmount = tvTodayAmount;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTodayTophome = tvTodayTophome;
    this.vPerch = vPerch;
    this.vZw = vZw;
  }

  public abstract void setCsd(@Nullable CurrentStatisticsDay csd);

  @Nullable
  public CurrentStatisticsDay getCsd() {
    return mCsd;
  }

  /**
   * Uses the default binding component; root supplies layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must place the root view.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_tab_home; the cast in the two-argument overload relies
   * on that.
   */
  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
