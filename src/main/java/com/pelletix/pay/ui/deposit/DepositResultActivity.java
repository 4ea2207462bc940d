/*
 * Result screen shown after a deposit request: it reads the amount from the "price" intent extra,
 * shows it with the yuan suffix alongside the stored merchant info, and closes when the title
 * bar's right-hand view is tapped.
 */
package com.pelletix.pay.ui.deposit;

import android.view.View;

import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.databinding.ActivityDepositResultBinding;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.IClickListener;

public class DepositResultActivity extends BaseBindActivity<ActivityDepositResultBinding> {

    @Override
    protected void initViews() {

        binding.ttbarTxresult.getTvCommonRightView().setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                finish();
            }
        });

        String price = getIntent().getStringExtra("price");
        binding.setPrice(price + "元");
        binding.setMerchant(UserManager.get().getMerchantInfo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_result;
    }
}
