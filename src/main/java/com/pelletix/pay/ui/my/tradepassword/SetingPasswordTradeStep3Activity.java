/*
 * Third trade-password step: the user retypes the six-digit password and taps the view's "完成"
 * action. The entry is compared with the password carried from step 2. On a match, resetTradePas
 * is called with the step 1 code and the phone number from the merchant info in UserManager, and a
 * true reply opens the result screen.
 */
package com.pelletix.pay.ui.my.tradepassword;

import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivitySetingTradePassword3Binding;
import com.pelletix.pay.manager.GlobalManager;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.view.OnPasswordInputFinish;

/**
 * 设置或修改交易密码 ——第三步 确认密码
 **/
public class SetingPasswordTradeStep3Activity extends BaseBindActivity<ActivitySetingTradePassword3Binding> {
    @Override
    protected void initViews() {

        if (UserManager.get().isPasswordSeting()) {
            binding.ttTradeBar.setCenterText("修改交易密码");
        } else {
            binding.ttTradeBar.setCenterText("设置交易密码");
        }
        initListener();
    }

    private void initListener() {
        // Unlike step 2, this step submits from the action button, so inputFinish is left empty.
        binding.pwdView.setOperSubmit("完成");
        binding.pwdView.setOnFinishInput(new OnPasswordInputFinish() {


            @Override
            public void onOperClick() {
                String pwd2 = binding.pwdView.getStrPassword();
                if (pwd2 == null || pwd2.length() != 6) {
                    ToastUtils.show("请先设置交易密码！");
                    return;
                }
                String code = getIntent().getStringExtra("code");
                String pwd = getIntent().getStringExtra("pwd");
                // Both values come from the intent extras set by step 2, so a mismatch such as
                // "123456" against "123457" only shows a toast and lets the user retype.
                if (pwd.equals(pwd2)) {
                    // 符合条件
                    GlobalManager.resetTradePas(UserManager.get().getMerchantInfo().phoneNumber, code, pwd, new DataCallBack.SimpleComplete<Boolean>() {
                        @Override
                        public void complete(Boolean data) {
                            // A false reply leaves the user on this screen with no further action
                            // here.
                            if (data) {
                                MyRouter.goTradePasswordResult();
                            }
                        }
                    });
                } else {
                    ToastUtils.show("两次密码不一致！");
                    return;
                }
            }

            @Override
            public void inputFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_trade_password3;
    }
}
