/*
 * Handles login by phone number and SMS code. The get-code button requests a code through
 * GlobalManager and, on success, disables itself and starts a 120-second countdown that relabels
 * it each second and re-enables it at the end. The login button checks input and posts phone, code
 * and device name. A reply with a token is stored and confirmed by loading merchant info, as in
 * the password login, before the main screen opens. The timer is created once in initListener and
 * shared by the request callback and onStop.
 */
package com.pelletix.pay.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivityLoginSmsBinding;
import com.pelletix.pay.entity.MerchantInfoEntity;
import com.pelletix.pay.jpush.PushUtils;
import com.pelletix.pay.manager.GlobalManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.AppUtils;
import com.galnomex.libcommon.utils.LoadingUtils;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

public class LoginSmsActivity extends BaseBindActivity<ActivityLoginSmsBinding> implements View.OnClickListener {
    private CountDownTimer timer;
    /**
     * Sets the countdown length: 120 seconds becomes 120000 ms in the timer.
     */
    private long secondMax = 120;// 验证码重发间隔（秒）

    @Override
    protected void initViews() {
        binding.setAct(activity);

        // Clears the push alias on entry; it is set to the phone number again only after a token
        // is received.
        PushUtils.deleteAlias();

        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartLogin:
                // Only the phone is trimmed, and the code is taken as typed. Checks run in the
                // order phone, code, agreement, and the first failure shows a toast and returns.
                String account = binding.edNameView.getText().toString().trim();
                String code = binding.edCode.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show("请输入账号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码！");
                    return;
                }
                if (!binding.cbTy.isChecked()) {
                    ToastUtils.show("请阅读并勾选《用户协议》和《隐私政策》");
                    return;
                }
                doLoginSms(account, code);
                break;
            case R.id.tv_toaccount_login:
                finish();
                break;
            case R.id.tvGetcode:
                // The phone is trimmed here, as in the login branch.
                String phone = binding.edNameView.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号!");
                    return;
                }
                // Only length is checked, and only as a lower bound: a 10-character entry is
                // rejected, while 11 or more characters pass.
                if (phone.length() < 11) {
                    ToastUtils.show("请输入有效的手机号!");
                    return;
                }
                LoadingUtils.showLoading(activity);
                GlobalManager.doPhoneCode(phone, 3, new DataCallBack.SimpleComplete<Boolean>() {
                    @Override
                    public void complete(Boolean data) {
                        if (data) {
                            // The countdown starts only when the request reports success; on
                            // failure the button stays enabled so the user can ask again.
                            if (timer != null) {
                                timer.start();
                            }
                            // The timer's onFinish is what turns the button back on.
                            binding.tvGetcode.setEnabled(false);
                        }
                        LoadingUtils.hideLoading();
                    }
                });
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling alone would leave the button disabled with a stale count. onFinish is called
        // by hand to restore its label, color and enabled state when the screen stops.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    private void doLoginSms(String phone, String code) {
        showLoaidng();
        // The device name is brand and model concatenated with no separator, the same value the
        // password login sends.
        final String deviceName = AppUtils.getDeviceBrand() + AppUtils.getSystemModel();

        ApiService.post("user/codeLogin").addParams("phoneNumber", phone).addParams("code", code)
                .addParams("deviceName", deviceName).execute(new BaseResultCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(BaseResult<JSONObject> data) {
                        // Without "token" the loading indicator is hidden, as in the password login.
                        if (data.data != null && data.data.containsKey("token")) {
                            new PushUtils().setAlias(phone);
                            nextLoginReq(data);
                        } else {
                            ToastUtils.show("登录失败");
                            hideLoaidng();
                        }
                    }

                    @Override
                    public void onFaild(int code, String msg) {
                        ToastUtils.show(msg);
                        hideLoaidng();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 登录成功后，再请求商户信息数据核实有登录权限后才进行下一步
     */
    private void nextLoginReq(BaseResult<JSONObject> data) {
        try {
            String token = data.data.getString("token");
            UserManager.get().saveToken(token);

            // The token is saved before merchant info is requested. A null result clears it again
            // and keeps the user here, while a non-null result opens the main screen.
            UserManager.get().loadUserInfo(new DataCallBack.SimpleComplete<MerchantInfoEntity>() {
                @Override
                public void complete(MerchantInfoEntity data) {
                    if (data != null) {
                        MyRouter.toMainActivity();
                        finish();
                    } else {
                        UserManager.get().saveToken("");
                    }
                    hideLoaidng();
                }
            });

        } catch (Exception e) {
            ToastUtils.show("登录解析异常:" + e.getMessage());
            e.printStackTrace();
            hideLoaidng();
        }
    }

    private void initListener() {
        binding.tvGetcode.setOnClickListener(this);
        binding.tvStartLogin.setOnClickListener(this);
        binding.tvToaccountLogin.setOnClickListener(this);

        // Ticks every 1000 ms for secondMax seconds. millisUntilFinished is divided down to whole
        // seconds, so 119400 ms shows 119S后再次获取.
        timer = new CountDownTimer(secondMax * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                binding.tvGetcode.setText(time + "S后再次获取");
                binding.tvGetcode.setBackgroundColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinish() {
                binding.tvGetcode.setText("获取验证码");
                // The end of the countdown, whether natural or forced from onStop, restores the
                // active color and text and re-enables the button.
                binding.tvGetcode.setBackgroundColor(getResources().getColor(R.color.color_e0b865));
                binding.tvGetcode.setEnabled(true);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms;
    }
}
