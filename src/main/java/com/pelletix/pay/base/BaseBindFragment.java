/*
 * Fragment counterpart of BaseBindActivity: it inflates through data binding and keeps the binding
 * and its root view for subclasses.
 */
package com.pelletix.pay.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindFragment<VDB extends ViewDataBinding> extends BaseFragment {
    protected VDB binding;

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        // The attach flag is false; the fragment framework adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // BaseFragment.onCreateView stores and returns this root, then calls initViews, which can
        // already use binding.
        rootView = binding.getRoot();
        return rootView;
    }
}
