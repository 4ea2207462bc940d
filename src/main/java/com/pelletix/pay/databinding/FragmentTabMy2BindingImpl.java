/*
 * Shows a merchant's name and an account balance in two text views, and sends taps on three other
 * text views to navigation calls. Each setter stores its value, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed. The constructor collects the inflated views, builds the click callbacks and
 * calls invalidateAll so that the first pass attaches the listeners. Each callback carries a
 * source id, and _internalCallbackOnClick switches on that id.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelletix.pay.R;

public class FragmentTabMy2BindingImpl extends FragmentTabMy2Binding implements com.pelletix.pay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids but no binding expression, so they take slots 6–8 after the bound
        // slots 0–5, which is why mapBindings asks for 9 slots.
        sViewsWithIds.put(R.id.v_perch, 6);
        sViewsWithIds.put(R.id.tv_my_account_amount_hint, 7);
        sViewsWithIds.put(R.id.tv_my_seting, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slots 3–5 only receive click listeners and never receive text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source ids do not follow field-name order: mCallback14 has id 1, mCallback15 has id 2 and
     * mCallback16 has id 3.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabMy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-slot array that the private constructor then
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTabMy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clears the view tag that mapBindings used to locate this view.
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.smartMy.setTag(null);
        this.tvMyAccountAmount.setTag(null);
        this.tvMyUname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.pelletix.pay.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.pelletix.pay.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.pelletix.pay.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are built, because the pass it schedules sets them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so only 0x4 remains set. 0x4 is part of both the
                // 0x5 and 0x6 masks in executeBindings, so both texts still refresh.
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
        // Id 7 selects the merchant and id 1 the balance. Any other id returns false, so the
        // caller learns that this binding has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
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

    public void setMerchant(@Nullable com.pelletix.pay.entity.MerchantInfoEntity Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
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
        // The constructor passes a local field count of 0, so no observed field ever reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets new
        // bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelletix.pay.entity.MerchantInfoEntity Merchant = mMerchant;
        com.pelletix.pay.entity.AccountBalanceEntity abe = mAbe;
        java.lang.String MerchantMerchantName = null;
        java.lang.String abeGetAcctBalance = null;

        // Mask 0x6 is balance bit 0x2 or full bit 0x4. For example, after setAbe alone the flags
        // are 0x2, so only the amount text is updated and the name is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            abeGetAcctBalance = com.pelletix.pay.entity.AccountBalanceEntity.getAcctBalance(abe);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            MerchantMerchantName = com.pelletix.pay.entity.MerchantInfoEntity.getMerchantName(Merchant);
        }
        // Listeners are attached only on a full rebind; they are fixed objects, so later passes
        // leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyAccountAmount, abeGetAcctBalance);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyUname, MerchantMerchantName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with: 1 opens the bill page, 2 opens
        // deposit and 3 opens shop modify with false. Any other id does nothing, and the clicked
        // view is not used.
        switch(sourceId) {
            case 3: {
                com.pelletix.pay.config.MyRouter.goShopModify(false);
                break;
            }
            case 1: {
                com.pelletix.pay.config.MyRouter.goBillPageActivity();
                break;
            }
            case 2: {
                com.pelletix.pay.config.MyRouter.goDeposit();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): Merchant
        flag 1 (0x2L): abe
        flag 2 (0x4L): null
    flag mapping end*/
}
