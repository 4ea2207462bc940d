/*
 * Shown after a successful login-password change; the button, the title bar's left view and the
 * back key all call clickExitLogin, so the only way off this screen is to log out and close it.
 */
package com.pelletix.pay.ui.my;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.databinding.ActivitySetingPasswordResultBinding;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.IClickListener;

public class SetingPasswordResultActivity extends BaseBindActivity<ActivitySetingPasswordResultBinding> {
    @Override
    protected void initViews() {

        binding.btnExitLogin.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                clickExitLogin();
            }
        });
        binding.ttitleBarResult.getTvCommonLeftView().setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                clickExitLogin();
            }
        });
    }

    /**
     * Back is overridden without calling super, so the default back navigation never runs and back
     * logs out like the buttons do.
     */
    @Override
    public void onBackPressed() {
        clickExitLogin();
    }

    private void clickExitLogin() {
        UserManager.get().logout();
        finish();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_password_result;
    }
}
