/*
 * Binds a merchant name and an account balance to two text views, and sends taps on four text
 * views to navigation calls, one of which uses a stored activity. Setters store their value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings reads and clears those bits and
 * refreshes only the affected views. The constructor collects the views from an 11-slot array,
 * builds four click callbacks with source ids 1–4, and calls invalidateAll so that the first pass
 * attaches them. _internalCallbackOnClick maps each source id to a route.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelletix.pay.R;

public class FragmentTabMyBindingImpl extends FragmentTabMyBinding implements com.pelletix.pay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expression take slots 7–10, after the bound slots 0–6,
        // which gives 11 slots in all.
        sViewsWithIds.put(R.id.v_perch, 7);
        sViewsWithIds.put(R.id.tv_my_account_amount_hint, 8);
        sViewsWithIds.put(R.id.tv_devicelist, 9);
        sViewsWithIds.put(R.id.tv_my_seting, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slots 3–6 only receive click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The source ids are mCallback4 → 1, mCallback5 → 2, mCallback6 → 3 and mCallback7 → 4.
     */
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTabMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.smartMy.setTag(null);
        this.tvMyAccountAmount.setTag(null);
        this.tvMyUname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pelletix.pay.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelletix.pay.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.pelletix.pay.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelletix.pay.generated.callback.OnClickListener(this, 1);
        // This must follow the callback setup, because the scheduled pass sets those callbacks on
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 belongs to both the 0xc and 0xa masks, so a full rebind
                // also refreshes the name and the amount.
                mDirtyFlags = 0x8L;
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
        // Id 2 selects act, id 7 the merchant and id 1 the balance; any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setAct((androidx.fragment.app.FragmentActivity) variable);
        }
        else if (7 == variableId) {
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

    public void setAct(@Nullable androidx.fragment.app.FragmentActivity act) {
        // No mask in executeBindings tests bit 0x1 alone, so setting act changes no view. The
        // click with id 3 reads mAct when the tap happens, so act only has to be set before that
        // tap.
        this.mAct = act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMerchant(@Nullable com.pelletix.pay.entity.MerchantInfoEntity Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setAbe(@Nullable com.pelletix.pay.entity.AccountBalanceEntity abe) {
        this.mAbe = abe;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Taking and clearing the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.FragmentActivity act = mAct;
        com.pelletix.pay.entity.MerchantInfoEntity Merchant = mMerchant;
        com.pelletix.pay.entity.AccountBalanceEntity abe = mAbe;
        java.lang.String MerchantMerchantName = null;
        java.lang.String abeGetAcctBalance = null;

        // 0xc is balance 0x4 or full 0x8, and 0xa is merchant 0x2 or full 0x8. For example,
        // setMerchant and then setAbe before a pass gives 0x6, which hits both text masks but not
        // 0x8, so the listeners are not touched.
        if ((dirtyFlags & 0xcL) != 0) {
            abeGetAcctBalance = com.pelletix.pay.entity.AccountBalanceEntity.getAcctBalance(abe);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MerchantMerchantName = com.pelletix.pay.entity.MerchantInfoEntity.getMerchantName(Merchant);
        }
        // Listeners are set only on a full rebind, because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyAccountAmount, abeGetAcctBalance);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyUname, MerchantMerchantName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 opens the bill page, 2 opens deposit, 3 opens deposit history for whatever mAct
        // holds, which may be null, and 4 opens shop modify with false. Any other id does nothing.
        switch(sourceId) {
            case 4: {
                com.pelletix.pay.config.MyRouter.goShopModify(false);
                break;
            }
            case 2: {
                com.pelletix.pay.config.MyRouter.goDeposit();
                break;
            }
            case 3: {
                com.pelletix.pay.config.MyRouter.goDepositHisList(mAct);
                break;
            }
            case 1: {
                com.pelletix.pay.config.MyRouter.goBillPageActivity();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): Merchant
        flag 2 (0x4L): abe
        flag 3 (0x8L): null
    flag mapping end*/
}
