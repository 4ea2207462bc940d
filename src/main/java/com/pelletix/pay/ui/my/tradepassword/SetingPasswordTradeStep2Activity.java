/*
 * Second trade-password step: it collects a six-digit password from the password view and, once
 * input finishes with exactly six characters, forwards it to step 3 together with the verification
 * code received from step 1. The title and hints change when UserManager says a trade password
 * already exists.
 */
package com.pelletix.pay.ui.my.tradepassword;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivitySetingTradePassword2Binding;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.view.OnPasswordInputFinish;

/**
 * 设置或修改交易密码 ——第二步 输入6位密码
 **/
public class SetingPasswordTradeStep2Activity extends BaseBindActivity<ActivitySetingTradePassword2Binding> {
    @Override
    protected void initViews() {
        if (UserManager.get().isPasswordSeting()) {
            binding.ttTradeBar.setCenterText("修改交易密码");
            binding.tvNewtradePwdHint2.setText(R.string.text_tradepassword_hint1);
            binding.tvNewtradePwdHint.setVisibility(View.VISIBLE);
        } else {
            binding.ttTradeBar.setCenterText("设置交易密码");
        }
        initListener();
    }


    private void initListener() {
        // The view's action button gets an empty label; this step moves on when input is complete,
        // so onOperClick does nothing.
        binding.pwdView.setOperSubmit("");
        binding.pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String pwd = binding.pwdView.getStrPassword();
                // A null or wrong-length entry, such as five digits, only shows a toast and stays
                // on this step.
                if (pwd == null || pwd.length() != 6) {
                    ToastUtils.show("请先设置交易密码！");
                    return;
                }
                // 开始下一步
                MyRouter.goTradePasswordStep3(getIntent().getStringExtra("code"), pwd);
            }

            @Override
            public void onOperClick() {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_trade_password2;
    }
}
