/*
 * Binds a BottomIconTabLayout.TabData onto a tab item: an icon image and a label whose icon and
 * text colour follow the selected state. setTabData and onFieldChange set dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings redraws when either bit is set. TabData is
 * registered as local field 0, so if it is observable, the changes it reports trigger a rebind as
 * well as new assignments.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutItemTabBindingImpl extends CommonLayoutItemTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given, but mapBindings still fills slots 1 and 2 with the icon and label
        // views cast below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galnomex.libcommon.views.CustomImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CommonLayoutItemTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonLayoutItemTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the TabData registration made in
        // setTabData.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galnomex.libcommon.views.CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable this layout accepts; any other id leaves the binding
        // unchanged and returns false.
        if (10 == variableId) {
            setTabData((com.pelletix.pay.view.BottomIconTabLayout.TabData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabData(@Nullable com.pelletix.pay.view.BottomIconTabLayout.TabData TabData) {
        // Registers the new value as local field 0 before storing it, which replaces any earlier
        // registration, so later changes reach onFieldChange case 0.
        updateRegistration(0, TabData);
        this.mTabData = TabData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 10 and requests a rebind; the views are updated later, in
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelletix.pay.view.BottomIconTabLayout.TabData tabData = mTabData;
        java.lang.Object tabDataSelectedIcon = null;
        java.lang.String tabDataText = null;
        int tabDataSelectedTextColor = 0;

        // Mask 0x3 covers both bits, so a setTabData call (0x1) or invalidateAll (0x2) causes a
        // redraw, and the first bind after construction always runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null TabData the icon stays null, the text stays null and the colour is 0,
            // which is fully transparent.
            if (tabData != null) {
                // Example: selected true picks iconSelected and textSelectedColor; false picks
                // iconUnSelected and textUnSelectedColor.
                tabDataSelectedIcon = tabData.selected ? tabData.iconSelected : tabData.iconUnSelected;
                tabDataText = tabData.text;
                tabDataSelectedTextColor = tabData.selected ? tabData.textSelectedColor : tabData.textUnSelectedColor;
            }
            com.galnomex.libcommon.views.CustomImageView.loadImageUrl(this.mboundView1, tabDataSelectedIcon, null, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tabDataText);
            this.mboundView2.setTextColor(tabDataSelectedTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabData
        flag 1 (0x2L): null
    flag mapping end*/
}
