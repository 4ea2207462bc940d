/*
 * Connects a layout's views to one click action. mapBindings fills eight slots: six id'd views go
 * to the parent, while the root and a TextView at slot 1 stay private. setAct stores the activity
 * and raises flag 0x1. executeBindings attaches mCallback2 to the slot-1 view only when flag 0x2,
 * the full pass set by invalidateAll, is pending. A click on that view calls
 * MyRouter.goForgetPassword with the activity held at that moment.
 */
package com.pelletix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelletix.pay.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.pelletix.pay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 7. Slot 1 has no id entry because that TextView is found by its
        // layout tag, as the view carrying the click binding.
        sViewsWithIds.put(R.id.ed_name_view, 2);
        sViewsWithIds.put(R.id.ed_password_view, 3);
        sViewsWithIds.put(R.id.cb_password_eye, 4);
        sViewsWithIds.put(R.id.tv_smslogin, 5);
        sViewsWithIds.put(R.id.tvStartLogin, 6);
        sViewsWithIds.put(R.id.cb_ty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelletix.pay.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than ORing it, which drops a pending 0x1; nothing is
                // lost because executeBindings never tests 0x1.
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
        // Id 2 matches the id setAct passes to notifyPropertyChanged. A value that is not a
        // FragmentActivity throws ClassCastException, and every other id returns false.
        if (2 == variableId) {
            setAct((androidx.fragment.app.FragmentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable androidx.fragment.app.FragmentActivity act) {
        this.mAct = act;
        synchronized(this) {
            // After construction the flags are 0x2; setAct makes them 0x3, and the next
            // executeBindings sees bit 0x2 and sets the listener. A later setAct leaves only 0x1,
            // so the listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId goes unchecked because this binding owns one callback; mAct is read per click
        // and is null if setAct never ran.
        com.pelletix.pay.config.MyRouter.goForgetPassword(mAct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
