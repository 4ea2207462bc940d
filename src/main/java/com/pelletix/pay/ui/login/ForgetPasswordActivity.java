/*
 * Shows the forgotten-password screen, whose only behavior is a back button that closes it; the
 * layout is handed to the base class through getLayoutId.
 */
package com.pelletix.pay.ui.login;

import android.view.View;

import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.databinding.ActivityForgetPasswordBinding;
import com.galnomex.libcommon.utils.IClickListener;

public class ForgetPasswordActivity extends BaseBindActivity<ActivityForgetPasswordBinding> {
    @Override
    protected void initViews() {

        binding.btnBack.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                // Closes this screen and returns to whatever screen started it.
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
