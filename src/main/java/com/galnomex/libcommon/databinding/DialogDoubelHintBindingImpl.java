/*
 * Binds one DoubelHintData object to a dialog layout made of a root LinearLayout, two TextViews
 * and two Buttons. setData stores the object, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. When executeBindings later runs, it takes and clears the dirty bits
 * under the lock, reads title, content, leftText and rightText, and writes each into its view,
 * hiding any view whose string is null or empty. No observable fields are tracked, so edits inside
 * an already-set data object show only after another setData or invalidateAll.
 */
package com.galnomex.libcommon.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnomex.libcommon.BR;

public class DialogDoubelHintBindingImpl extends DialogDoubelHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogDoubelHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds five views, mapped into an array whose indexes 0 to 4 the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDoubelHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3 and 4 are the buttons handed to the superclass, which exposes them as btnLeft
        // and btnRight; the zero is the count of locally observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views reflect the data, or its absence, even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound; it replaces the flags rather than
                // ORing into them.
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
        // Only the data id is recognized, and any other id is ignored and reported with false.
        if (BR.data == variableId) {
            setData((com.galnomex.libcommon.dialog.DoubelBaseDialog.DoubelHintData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galnomex.libcommon.dialog.DoubelBaseDialog.DoubelHintData Data) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the same lock that setData uses, so a change made
            // during binding sets a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRightText = null;
        java.lang.String dataLeftText = null;
        int dataRightTextViewGONEViewVISIBLE = 0;
        java.lang.String dataTitle = null;
        int dataLeftTextViewGONEViewVISIBLE = 0;
        int dataTitleViewGONEViewVISIBLE = 0;
        com.galnomex.libcommon.dialog.DoubelBaseDialog.DoubelHintData data = mData;
        int dataContentViewGONEViewVISIBLE = 0;
        java.lang.String dataContent = null;

        // Mask 0x3 covers both a new data object and a full invalidate. With data null every
        // string stays null, so all four views end up GONE. Example: title "Tip", content "",
        // leftText null and rightText "OK" show the title and a right button labelled OK, and hide
        // the content and the left button.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.rightText
                    dataRightText = data.rightText;
                    // read data.leftText
                    dataLeftText = data.leftText;
                    // read data.title
                    dataTitle = data.title;
                    // read data.content
                    dataContent = data.content;
                }


                // read data.rightText.length()
                dataRightTextViewGONEViewVISIBLE = TextUtils.isEmpty(dataRightText) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.leftText.length()
                dataLeftTextViewGONEViewVISIBLE = TextUtils.isEmpty(dataLeftText) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.title.length()
                dataTitleViewGONEViewVISIBLE = TextUtils.isEmpty(dataTitle) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.content.length()
                dataContentViewGONEViewVISIBLE = TextUtils.isEmpty(dataContent) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its text and its visibility together, so a hidden view still carries
            // its null or empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLeft, dataLeftText);
            this.btnLeft.setVisibility(dataLeftTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, dataRightText);
            this.btnRight.setVisibility(dataRightTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            this.mboundView1.setVisibility(dataTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataContent);
            this.mboundView2.setVisibility(dataContentViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
