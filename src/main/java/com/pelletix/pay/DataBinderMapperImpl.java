/*
 * Maps this app's layouts to their binding classes for the data binding library. getDataBinder
 * turns a layout resource id into a local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag names the same layout and constructs the matching
 * binding. getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a BR variable id into its name through InnerBrLookup. Layouts and
 * ids not held here yield null or 0, and collectDependencies returns three further mappers from
 * other packages.
 */
package com.pelletix.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.databinding.ActivityAppSetingBindingImpl;
import com.pelletix.pay.databinding.ActivityDepositBindingImpl;
import com.pelletix.pay.databinding.ActivityDepositResultBindingImpl;
import com.pelletix.pay.databinding.ActivityForgetPasswordBindingImpl;
import com.pelletix.pay.databinding.ActivityGatheringBindingImpl;
import com.pelletix.pay.databinding.ActivityLoginBindingImpl;
import com.pelletix.pay.databinding.ActivityLoginSmsBindingImpl;
import com.pelletix.pay.databinding.ActivityMainBindingImpl;
import com.pelletix.pay.databinding.ActivitySetingPasswordBindingImpl;
import com.pelletix.pay.databinding.ActivitySetingPasswordResultBindingImpl;
import com.pelletix.pay.databinding.ActivitySetingTradePassword2BindingImpl;
import com.pelletix.pay.databinding.ActivitySetingTradePassword3BindingImpl;
import com.pelletix.pay.databinding.ActivitySetingTradePasswordBindingImpl;
import com.pelletix.pay.databinding.ActivitySetingTradePasswordResultBindingImpl;
import com.pelletix.pay.databinding.ActivityShopModifyBindingImpl;
import com.pelletix.pay.databinding.ActivitySplashBindingImpl;
import com.pelletix.pay.databinding.CommonLayoutItemTabBindingImpl;
import com.pelletix.pay.databinding.DialogBottomDepositPrviewBindingImpl;
import com.pelletix.pay.databinding.FragmentTabCallCenterBindingImpl;
import com.pelletix.pay.databinding.FragmentTabHomeBindingImpl;
import com.pelletix.pay.databinding.FragmentTabMy2BindingImpl;
import com.pelletix.pay.databinding.FragmentTabMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 22 without gaps and must stay above 0, because getDataBinder
   * treats a 0 from INTERNAL_LAYOUT_ID_LOOKUP as an unknown layout. Adding a layout means a new
   * constant, a put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPSETING = 1;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 2;

  private static final int LAYOUT_ACTIVITYDEPOSITRESULT = 3;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYGATHERING = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYSETINGPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYSETINGPASSWORDRESULT = 10;

  private static final int LAYOUT_ACTIVITYSETINGTRADEPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYSETINGTRADEPASSWORD2 = 12;

  private static final int LAYOUT_ACTIVITYSETINGTRADEPASSWORD3 = 13;

  private static final int LAYOUT_ACTIVITYSETINGTRADEPASSWORDRESULT = 14;

  private static final int LAYOUT_ACTIVITYSHOPMODIFY = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_COMMONLAYOUTITEMTAB = 17;

  private static final int LAYOUT_DIALOGBOTTOMDEPOSITPRVIEW = 18;

  private static final int LAYOUT_FRAGMENTTABCALLCENTER = 19;

  private static final int LAYOUT_FRAGMENTTABHOME = 20;

  private static final int LAYOUT_FRAGMENTTABMY = 21;

  /**
   * This is the highest local number, equal to the layout count and to the initial capacity 22
   * given to both layout tables.
   */
  private static final int LAYOUT_FRAGMENTTABMY2 = 22;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; it is filled once when
   * the class initializes and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its local number; a resource put twice would keep
    // only the later number, since SparseIntArray replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_seting, LAYOUT_ACTIVITYAPPSETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_result, LAYOUT_ACTIVITYDEPOSITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gathering, LAYOUT_ACTIVITYGATHERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting_password, LAYOUT_ACTIVITYSETINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting_password_result, LAYOUT_ACTIVITYSETINGPASSWORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting_trade_password, LAYOUT_ACTIVITYSETINGTRADEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting_trade_password2, LAYOUT_ACTIVITYSETINGTRADEPASSWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting_trade_password3, LAYOUT_ACTIVITYSETINGTRADEPASSWORD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seting_trade_password_result, LAYOUT_ACTIVITYSETINGTRADEPASSWORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_modify, LAYOUT_ACTIVITYSHOPMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_item_tab, LAYOUT_COMMONLAYOUTITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_deposit_prview, LAYOUT_DIALOGBOTTOMDEPOSITPRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_call_center, LAYOUT_FRAGMENTTABCALLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my, LAYOUT_FRAGMENTTABMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my2, LAYOUT_FRAGMENTTABMY2);
  }

  /**
   * Returns a new binding for a known layout whose root tag matches, returns null for an unknown
   * layout, and throws on a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so any resource id not registered above
    // gives 0 here; for example, R.layout.activity_login yields 6, while an unregistered id yields
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // The root tag carries the layout name plus a _0 suffix, as the strings in the cases below
      // show, and it ties the inflated view to exactly one binding class.
      final Object tag = view.getTag();
      // A tagless root is an error for any known layout, and it is raised before any case is
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact match on the tag builds the binding, and any
      // other tag throws IllegalArgumentException naming the layout and the received tag. The
      // comparison calls equals on the string literal, so a tag that is not a String never
      // matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPSETING: {
          // Worked case: with layoutId R.layout.activity_app_seting the local number is 1, and
          // only the tag "layout/activity_app_seting_0" produces ActivityAppSetingBindingImpl.
          if ("layout/activity_app_seting_0".equals(tag)) {
            return new ActivityAppSetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_seting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSIT: {
          if ("layout/activity_deposit_0".equals(tag)) {
            return new ActivityDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITRESULT: {
          if ("layout/activity_deposit_result_0".equals(tag)) {
            return new ActivityDepositResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATHERING: {
          if ("layout/activity_gathering_0".equals(tag)) {
            return new ActivityGatheringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gathering is invalid. Received: " + tag);
        }
        // A view inflated from activity_login whose tag reads "layout/activity_login_sms_0" lands
        // here through local number 6 and throws, because the tag is checked against this layout
        // only.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMS: {
          if ("layout/activity_login_sms_0".equals(tag)) {
            return new ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINGPASSWORD: {
          if ("layout/activity_seting_password_0".equals(tag)) {
            return new ActivitySetingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINGPASSWORDRESULT: {
          if ("layout/activity_seting_password_result_0".equals(tag)) {
            return new ActivitySetingPasswordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting_password_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINGTRADEPASSWORD: {
          if ("layout/activity_seting_trade_password_0".equals(tag)) {
            return new ActivitySetingTradePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting_trade_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINGTRADEPASSWORD2: {
          if ("layout/activity_seting_trade_password2_0".equals(tag)) {
            return new ActivitySetingTradePassword2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting_trade_password2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINGTRADEPASSWORD3: {
          if ("layout/activity_seting_trade_password3_0".equals(tag)) {
            return new ActivitySetingTradePassword3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting_trade_password3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINGTRADEPASSWORDRESULT: {
          if ("layout/activity_seting_trade_password_result_0".equals(tag)) {
            return new ActivitySetingTradePasswordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seting_trade_password_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPMODIFY: {
          if ("layout/activity_shop_modify_0".equals(tag)) {
            return new ActivityShopModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTITEMTAB: {
          if ("layout/common_layout_item_tab_0".equals(tag)) {
            return new CommonLayoutItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDEPOSITPRVIEW: {
          if ("layout/dialog_bottom_deposit_prview_0".equals(tag)) {
            return new DialogBottomDepositPrviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_deposit_prview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCALLCENTER: {
          if ("layout/fragment_tab_call_center_0".equals(tag)) {
            return new FragmentTabCallCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_call_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMY: {
          if ("layout/fragment_tab_my_0".equals(tag)) {
            return new FragmentTabMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my is invalid. Received: " + tag);
        }
        // This is the last case; a local number with no case in this switch would leave it and
        // reach the null return.
        case  LAYOUT_FRAGMENTTABMY2: {
          if ("layout/fragment_tab_my2_0".equals(tag)) {
            return new FragmentTabMy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is absent from INTERNAL_LAYOUT_ID_LOOKUP or its local number
    // has no case, because every case in the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view overload, but a known layout only has its first
    // view's tag checked here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // There is no switch here, so after the tag check every call returns null, for known and
    // unknown layouts alike.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, which is the same value returned for a tag that the map does not
    // hold.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line initializes InnerLayoutIdLookup and fills its map. For
    // example, "layout/fragment_tab_home_0" returns R.layout.fragment_tab_home, while
    // "layout/fragment_tab_home_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids 0 to 13 give names (7 gives
    // "merchant") and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; each call builds new mapper instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps the order of the add calls: the androidx baseAdapters mapper first, then the
    // two library mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galnomex.libcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table; Java initializes a nested class on its first use, so
   * the table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Fourteen entries, one for each id from 0 to 13, with the same names and numbers as the
     * constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 maps to _all. Every pairing here must stay equal to BR's constants, or
      // convertBrIdToString returns the wrong name for an id.
      sKeys.put(0, "_all");
      sKeys.put(1, "abe");
      sKeys.put(2, "act");
      sKeys.put(3, "csd");
      sKeys.put(4, "data");
      sKeys.put(5, "iconSelected");
      sKeys.put(6, "iconUnSelected");
      sKeys.put(7, "merchant");
      sKeys.put(8, "price");
      sKeys.put(9, "selected");
      sKeys.put(10, "tabData");
      sKeys.put(11, "text");
      sKeys.put(12, "textSelectedColor");
      sKeys.put(13, "textUnSelectedColor");
    }
  }

  /**
   * Holder for the tag-to-resource table; it is built on the first getLayoutId call that has a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that the switch in getDataBinder compares against, so both
     * must change together when a layout is renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each entry reverses one INTERNAL_LAYOUT_ID_LOOKUP pairing, going from tag to resource id
      // instead of from resource id to local number.
      sKeys.put("layout/activity_app_seting_0", R.layout.activity_app_seting);
      sKeys.put("layout/activity_deposit_0", R.layout.activity_deposit);
      sKeys.put("layout/activity_deposit_result_0", R.layout.activity_deposit_result);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_gathering_0", R.layout.activity_gathering);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_sms_0", R.layout.activity_login_sms);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_seting_password_0", R.layout.activity_seting_password);
      sKeys.put("layout/activity_seting_password_result_0", R.layout.activity_seting_password_result);
      sKeys.put("layout/activity_seting_trade_password_0", R.layout.activity_seting_trade_password);
      sKeys.put("layout/activity_seting_trade_password2_0", R.layout.activity_seting_trade_password2);
      sKeys.put("layout/activity_seting_trade_password3_0", R.layout.activity_seting_trade_password3);
      sKeys.put("layout/activity_seting_trade_password_result_0", R.layout.activity_seting_trade_password_result);
      sKeys.put("layout/activity_shop_modify_0", R.layout.activity_shop_modify);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/common_layout_item_tab_0", R.layout.common_layout_item_tab);
      sKeys.put("layout/dialog_bottom_deposit_prview_0", R.layout.dialog_bottom_deposit_prview);
      sKeys.put("layout/fragment_tab_call_center_0", R.layout.fragment_tab_call_center);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_my_0", R.layout.fragment_tab_my);
      sKeys.put("layout/fragment_tab_my2_0", R.layout.fragment_tab_my2);
    }
  }
}
