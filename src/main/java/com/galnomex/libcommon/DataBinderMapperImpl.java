/*
 * Binder mapper for one layout, dialog_doubel_hint: it turns that layout's resource id into a
 * local index, checks the root view's tag and builds DialogDoubelHintBindingImpl. It also answers
 * the reverse lookups, from tag string to layout id and from variable id to variable name. Every
 * lookup table is static and filled once, when its class loads.
 */
package com.galnomex.libcommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.databinding.DialogDoubelHintBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks treat 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_DIALOGDOUBELHINT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_doubel_hint, LAYOUT_DIALOGDOUBELHINT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDOUBELHINT: {
          // The tag must match exactly; any other non-null tag throws IllegalArgumentException
          // instead of returning null.
          if ("layout/dialog_doubel_hint_0".equals(tag)) {
            return new DialogDoubelHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_doubel_hint is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input, but for this module's layout it first throws when the first
    // view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gets null from the HashMap and is mapped to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder classes are initialised only on first use, so each table is built the first time
   * its lookup method runs; an unknown id gets null from SparseArray.get.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_doubel_hint_0", R.layout.dialog_doubel_hint);
    }
  }
}
