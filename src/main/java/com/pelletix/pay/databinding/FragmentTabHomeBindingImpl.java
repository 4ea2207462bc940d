/*
 * Concrete binding for the home tab: it places thirteen located views and one private text view
 * into fields, wires six click handlers and copies three CurrentStatisticsDay values into text
 * views. Each handler is an OnClickListener from the callback package that carries a numeric
 * source id and calls back into _internalCallbackOnClick, where the id selects a MyRouter
 * destination. setCsd sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings takes and clears the bits under the lock. Only bit 0x2 attaches the
 * listeners, while either bit rewrites the texts.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding implements com.pelletix.pay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 9 to 13, and slots 0 to 8 hold the root and the tagged
        // bound views, so mapBindings gets an array of 14.
        sViewsWithIds.put(R.id.v_perch, 9);
        sViewsWithIds.put(R.id.tv_home_shopname, 10);
        sViewsWithIds.put(R.id.iv_homeqrcode, 11);
        sViewsWithIds.put(R.id.iv_fge, 12);
        sViewsWithIds.put(R.id.v_zw, 13);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Text view in slot 8 that shows userNumber; it has no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class field order, so the slot numbers jump around: slot
        // 12 is ivFge and slot 0 is the refresh root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.mDirtyFlags = -1L;
        // Clears the tags used to find the bound views; setRootTag then attaches this binding to
        // the root.
        this.llHometopLeft.setTag(null);
        this.llHometopRight.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.smartHome.setTag(null);
        this.tvHtopGathering.setTag(null);
        this.tvHtopZhangben.setTag(null);
        this.tvTodayAmount.setTag(null);
        this.tvTodayPrice.setTag(null);
        this.tvTodayTophome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.pelletix.pay.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.pelletix.pay.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.pelletix.pay.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.pelletix.pay.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.pelletix.pay.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.pelletix.pay.generated.callback.OnClickListener(this, 2);
        // Runs only after all six listeners exist, because the first pass, with bit 0x2, attaches
        // them.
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
        // Id 3 is the id that setCsd reports through notifyPropertyChanged; a value of another
        // type for id 3 throws ClassCastException.
        if (3 == variableId) {
            setCsd((com.pelletix.pay.entity.CurrentStatisticsDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCsd(@Nullable com.pelletix.pay.entity.CurrentStatisticsDay Csd) {
        this.mCsd = Csd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelletix.pay.entity.CurrentStatisticsDay csd = mCsd;
        java.lang.String csdUserNumber = null;
        java.lang.String csdAmount = null;
        java.lang.String csdTradesNumber = null;

        // The three values come from static CurrentStatisticsDay getters that take csd itself, and
        // csd is still null on any pass before setCsd is called.
        if ((dirtyFlags & 0x3L) != 0) {
                // read csd.userNumber
                csdUserNumber = com.pelletix.pay.entity.CurrentStatisticsDay.getUserNumber(csd);
                // read csd.amount
                csdAmount = com.pelletix.pay.entity.CurrentStatisticsDay.getAmount(csd);
                // read csd.tradesNumber
                csdTradesNumber = com.pelletix.pay.entity.CurrentStatisticsDay.getTradesNumber(csd);
        }
        // Listeners are attached only on a full refresh; setCsd sets only bit 0x1, so it leaves
        // them alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llHometopLeft.setOnClickListener(mCallback12);
            this.llHometopRight.setOnClickListener(mCallback13);
            this.tvHtopGathering.setOnClickListener(mCallback8);
            this.tvHtopZhangben.setOnClickListener(mCallback9);
            this.tvTodayAmount.setOnClickListener(mCallback11);
            this.tvTodayTophome.setOnClickListener(mCallback10);
        }
        // For example, after setCsd the word is 0x1; 0x1 & 0x3 is nonzero, so the texts update
        // while the 0x2 block above is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, csdUserNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayAmount, csdAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayPrice, csdTradesNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 calls MyRouter.goGathering, and ids 2 to 6 all call MyRouter.goBillPageActivity;
        // the clicked view argument is ignored.
        switch(sourceId) {
            case 6: {
                MyRouter.goBillPageActivity();
                break;
            }
            case 4: {
                MyRouter.goBillPageActivity();
                break;
            }
            case 1: {
                MyRouter.goGathering();
                break;
            }
            case 5: {
                MyRouter.goBillPageActivity();
                break;
            }
            case 3: {
                MyRouter.goBillPageActivity();
                break;
            }
            case 2: {
                MyRouter.goBillPageActivity();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): csd
        flag 1 (0x2L): null
    flag mapping end*/
}
