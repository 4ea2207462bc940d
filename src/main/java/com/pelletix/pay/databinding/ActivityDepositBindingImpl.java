/*
 * Concrete binding that fills three text views from two variables. Each setter stores its value,
 * sets its own dirty bit, notifies its property id and requests a rebind. executeBindings then
 * takes and clears the bits and recomputes only the texts whose inputs changed. Bit 0x4 is set
 * only by invalidateAll and stands for a full refresh.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.R;

public class ActivityDepositBindingImpl extends ActivityDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three named views get slots, 4 to 6; slots 1 to 3 hold the unnamed text views
        // and slot 0 the root, giving 7 slots.
        sViewsWithIds.put(R.id.ed_deposit_price, 4);
        sViewsWithIds.put(R.id.tv_alldeposit, 5);
        sViewsWithIds.put(R.id.tvStartDeposit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, so the first pass fills all three text views.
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
        // Ids 7 and 1 select merchant and abe; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (7 == variableId) {
            setMerchant((com.pelletix.pay.entity.MerchantInfoEntity) variable);
        }
        else if (1 == variableId) {
            setAbe((com.pelletix.pay.entity.AccountBalanceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchant(@Nullable com.pelletix.pay.entity.MerchantInfoEntity Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that property 7 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAbe(@Nullable com.pelletix.pay.entity.AccountBalanceEntity abe) {
        this.mAbe = abe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing it under the lock means a setter called during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelletix.pay.entity.MerchantInfoEntity Merchant = mMerchant;
        com.pelletix.pay.entity.AccountBalanceEntity abe = mAbe;
        java.lang.String MerchantGetBankEndName = null;
        java.lang.String abeGetAvlBalance = null;
        android.text.Spanned AccountBalanceEntityGetDepositTime = null;

        // 0x5 means merchant or a full refresh, 0x6 means abe or a full refresh. Example: after
        // only setAbe the flags are 0x2, so 0x5 & 0x2 = 0 and 0x4 & 0x2 = 0 are skipped, while 0x6
        // & 0x2 = 2 updates the balance text alone.
        if ((dirtyFlags & 0x5L) != 0) {
                MerchantGetBankEndName = com.pelletix.pay.entity.MerchantInfoEntity.getBankEndName(Merchant);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                abeGetAvlBalance = com.pelletix.pay.entity.AccountBalanceEntity.getAvlBalance(abe);
        }
        // The deposit time takes no argument, so it is recomputed only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
                AccountBalanceEntityGetDepositTime = com.pelletix.pay.entity.AccountBalanceEntity.getDepositTime();
        }
        // Values are computed first and the views set afterwards under the same masks, so each
        // view is written only when its value was recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, MerchantGetBankEndName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, abeGetAvlBalance);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, AccountBalanceEntityGetDepositTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Merchant
        flag 1 (0x2L): abe
        flag 2 (0x4L): null
    flag mapping end*/
}
