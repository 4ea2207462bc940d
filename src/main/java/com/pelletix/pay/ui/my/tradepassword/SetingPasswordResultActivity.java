/*
 * Final screen of the trade-password flow; its complete button routes back to the first
 * trade-password step and closes itself, and SetingPasswordTradeActivity finishes when that route
 * reaches a running instance through onNewIntent.
 */
package com.pelletix.pay.ui.my.tradepassword;

import android.view.View;

import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivitySetingTradePasswordResultBinding;
import com.galnomex.libcommon.utils.IClickListener;

public class SetingPasswordResultActivity extends BaseBindActivity<ActivitySetingTradePasswordResultBinding> {
    @Override
    protected void initViews() {
        initListener();
    }

    private void initListener() {
        binding.tvComplete.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                MyRouter.goTradePassword();
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_trade_password_result;
    }
}
