/*
 * Variant of BaseActivity that inflates its layout through data binding and exposes the generated
 * binding to subclasses.
 */
package com.pelletix.pay.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindActivity<VDB extends ViewDataBinding> extends BaseActivity {
    protected VDB binding;

    @Override
    protected void setContentLayout() {
        // The binding is assigned before BaseActivity.onCreate calls initViews, so subclasses can
        // use it there.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }
}
