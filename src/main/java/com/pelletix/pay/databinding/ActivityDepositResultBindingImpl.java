/*
 * Concrete binding that shows the price and a text derived from the merchant in two text views.
 * Setters store their value, set their dirty bit and request a rebind. executeBindings then redoes
 * only the views whose inputs changed, and bit 0x4 from invalidateAll forces both.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.R;

public class ActivityDepositResultBindingImpl extends ActivityDepositResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar has an id, at slot 3; slot 0 is the root and slots 1 and 2 the two
        // text views, hence 4 slots in mapBindings.
        sViewsWithIds.put(R.id.ttbar_txresult, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityDepositResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDepositResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galnomex.libcommon.views.TTitleBar) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 7 select price and merchant, and 7 is the same id ActivityDepositBindingImpl
        // uses for its merchant; any other id returns false.
        if (8 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setMerchant((com.pelletix.pay.entity.MerchantInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified here matches the one setVariable accepts, so observers and setVariable
        // callers both use 8 for price.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMerchant(@Nullable com.pelletix.pay.entity.MerchantInfoEntity Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits that setters set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String price = mPrice;
        com.pelletix.pay.entity.MerchantInfoEntity Merchant = mMerchant;
        java.lang.String MerchantGetBankResultText = null;

        // 0x6 means merchant or a full refresh; only then is getBankResultText called.
        if ((dirtyFlags & 0x6L) != 0) {
                MerchantGetBankResultText = com.pelletix.pay.entity.MerchantInfoEntity.getBankResultText(Merchant);
        }
        // 0x5 means price or a full refresh. Example: setPrice alone leaves 0x1, so only the first
        // text view gets the price string and the merchant text stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, price);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, MerchantGetBankResultText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): Merchant
        flag 2 (0x4L): null
    flag mapping end*/
}
