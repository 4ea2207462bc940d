/*
 * First trade-password step: it asks the server whether a trade password already exists, stores
 * that flag in UserManager for steps 2 and 3, sets the title to match and shows the masked bound
 * phone. The countdown and click listeners are installed only after that reply, so the buttons do
 * nothing until the status arrives. Sending a code starts a 120-second countdown that disables the
 * send button, and a verified code is passed on to step 2.
 */
package com.pelletix.pay.ui.my.tradepassword;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivitySetingTradePasswordBinding;
import com.pelletix.pay.manager.GlobalManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.IClickListener;
import com.galnomex.libcommon.utils.LoadingUtils;

/**
 * 设置或修改交易密码 ——第一步 验证手机号码
 **/
public class SetingPasswordTradeActivity extends BaseBindActivity<ActivitySetingTradePasswordBinding> {
    /**
     * Read from the merchant info held by UserManager, which MyFragment fills from the balance
     * reply.
     */
    private String phone;
    /**
     * 短期过期时间
     */
    private long secondMax = 120L;
    private CountDownTimer timer;

    @Override
    protected void initViews() {
        LoadingUtils.showLoading(activity);
        GlobalManager.getSetTradePas(new DataCallBack.SimpleComplete<Boolean>() {
            @Override
            public void complete(Boolean data) {
                LoadingUtils.hideLoading();
                UserManager.get().setPasswordSeting(data);

                if (data) {
                    binding.ttTradeBar.setCenterText("修改交易密码");
                } else {
                    binding.ttTradeBar.setCenterText("设置交易密码");
                }
                // 获取电话号码
                phone = UserManager.get().getMerchantInfo().phoneNumber;
                if (!TextUtils.isEmpty(phone)) {
                    // Keeps the first three characters and everything from index 7 on, so
                    // "12345678901" becomes "123****8901".
                    String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                    binding.tvTradepasswordHint.setText("验证码将发送至您绑定的手机号" + maskedPhone);
                }
                initListener();
            }
        });

    }

    private void initListener() {
        // Counts 120 × 1000 = 120000 ms in 1000 ms ticks; onTick shows whole seconds left, so
        // 119500 ms reads as 119.
        timer = new CountDownTimer(secondMax * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                binding.tvGetcode.setText(s + "S后重新获取");
                binding.tvGetcode.setBackgroundColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinish() {
                binding.tvGetcode.setText("获取验证码");
                binding.tvGetcode.setBackgroundColor(getResources().getColor(R.color.color_e0b865));
                binding.tvGetcode.setEnabled(true);
            }
        };

        binding.tvNextSubmit.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                String code = binding.edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机验证码！");
                    return;
                }
                LoadingUtils.showLoading(activity);
                // The code is checked by the server and forwarded to step 2 only when it is valid;
                // step 2 then passes it on to step 3 for the reset request.
                GlobalManager.validPhoneCode(code, new DataCallBack.SimpleComplete<Boolean>() {
                    @Override
                    public void complete(Boolean data) {
                        if (data) {
                            // 开始下一步
                            MyRouter.goTradePasswordStep2(code);
                        }
                        LoadingUtils.hideLoading();
                    }
                });
            }
        });

        binding.tvGetcode.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                getPhoneCode();
            }
        });
    }

    private void getPhoneCode() {
        LoadingUtils.showLoading(activity);
        GlobalManager.doTradePhoneCode(new DataCallBack.SimpleComplete<Boolean>() {
            @Override
            public void complete(Boolean data) {
                if (data) {
                    // 验证码发送成功
                    if (timer != null) timer.start();
                    binding.tvGetcode.setEnabled(false);
                }
                LoadingUtils.hideLoading();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            // cancel() does not invoke onFinish, so it is called by hand to restore the button's
            // text, colour and enabled state when the screen is hidden.
            timer.onFinish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any non-null intent delivered to a running instance closes this step; one such case is
        // the complete button on the trade result screen routing here again.
        if (intent != null) {
            // 页面已启动 再次回来直接结束界面
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_trade_password;
    }
}
