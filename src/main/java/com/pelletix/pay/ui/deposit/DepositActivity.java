/*
 * Deposit screen that binds the merchant info and the loaded account balance, lets the user type
 * an amount or fill in the whole available balance, and checks the amount before asking for
 * confirmation in a bottom sheet. Confirming sends the amount through GlobalManager.doCashAmt; on
 * success the field is cleared, the sheet closed, a "depositEvent" is posted on LiveDataBus for
 * HomeTabFragment to reload its statistics, and the result screen is opened with the amount. The
 * balance from doLoadData is also the upper bound used in validation, so until it arrives every
 * deposit is refused.
 */
package com.pelletix.pay.ui.deposit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivityDepositBinding;
import com.pelletix.pay.databinding.DialogBottomDepositPrviewBinding;
import com.pelletix.pay.entity.AccountBalanceEntity;
import com.pelletix.pay.manager.GlobalManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.IClickListener;
import com.galnomex.libcommon.utils.LiveDataBus;
import com.galnomex.libcommon.utils.MoneyTextWatcher;

import java.math.BigDecimal;

public class DepositActivity extends BaseBindActivity<ActivityDepositBinding> {

    /**
     * Holds the sheet from the latest confirmation attempt so the success path in doSendDeposit
     * can dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void initViews() {
        binding.setMerchant(UserManager.get().getMerchantInfo());
        binding.edDepositPrice.addTextChangedListener(new MoneyTextWatcher(binding.edDepositPrice));

        binding.tvStartDeposit.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                clickDeposit();
            }
        });

        binding.tvAlldeposit.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                // Nothing is filled in before the balance has loaded, or when the balance is zero
                // or negative.
                if (binding.getAbe() == null || binding.getAbe().avlBalance <= 0) {
                    return;
                }
                binding.edDepositPrice.setText("" + binding.getAbe().avlBalance);
            }
        });

        doLoadData();
    }

    private void clickDeposit() {
        String price = binding.edDepositPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.show("请输入有效的金额！");
            return;
        }

        // Empty text, zero and negative amounts all end in the same invalid-amount toast.
        if (Double.valueOf(price) <= 0) {
            ToastUtils.show("请输入有效的金额！");
            return;
        }

        // The amount may not exceed the available balance; for example a balance of 100.5 with an
        // input of 200 gives compareTo -1 and is rejected, while an input equal to the balance
        // passes.
        if (binding.getAbe() != null) {
            BigDecimal bigDecimal = BigDecimal.valueOf(binding.getAbe().avlBalance);
            if (bigDecimal.compareTo(BigDecimal.valueOf(Double.valueOf(price))) < 0) {
                ToastUtils.show("请输入有效的金额！");
                return;
            }
        } else {
            ToastUtils.show("请输入有效的金额！");
            return;
        }


        hideKeyboard();

        // A new sheet is built on every tap; the confirm button captures the price string checked
        // above, so later edits to the field do not change what is sent.
        bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_deposit_prview, null);
        DialogBottomDepositPrviewBinding dialogBottomDepositPrviewBinding = DataBindingUtil.bind(view);
        dialogBottomDepositPrviewBinding.setPrice(price + "元");

        view.findViewById(R.id.tvStartDeposit2).setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                doSendDeposit(price);
            }
        });

        view.findViewById(R.id.iv_dbdp_close).setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void doSendDeposit(String cashAmt) {
        showLoaidng();
        GlobalManager.doCashAmt(cashAmt, new DataCallBack.SimpleComplete<Boolean>() {
            @Override
            public void complete(Boolean success) {
                if (success) {
                    binding.edDepositPrice.setText("");
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                    LiveDataBus.get().with("depositEvent").postStickyData(null);
                    MyRouter.goDepositResult(cashAmt);
                }
                // Runs on failure too, so the loading indicator is cleared whichever way the
                // request ends.
                hideLoaidng();
            }
        });
    }

    private void doLoadData() {
        showLoaidng();
        GlobalManager.doGetAccountBalance(new DataCallBack.SimpleComplete<AccountBalanceEntity>() {
            @Override
            public void complete(AccountBalanceEntity data) {
                if (data != null) {
                    binding.setAbe(data);
                }
                hideLoaidng();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }
}
