/*
 * Handles login by account and password. A tap on the start button checks the fields and the
 * agreement checkbox, then doLogin posts the credentials. A reply holding a token goes to
 * nextLoginReq, which stores the token and loads merchant info before the main screen opens. The
 * loading indicator shown in doLogin is hidden on each exit path: request failure, missing token,
 * exception, or the merchant-info callback. The SMS entry opens the code-login screen instead.
 */
package com.pelletix.pay.ui.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivityLoginBinding;
import com.pelletix.pay.entity.MerchantInfoEntity;
import com.pelletix.pay.jpush.PushUtils;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.AppUtils;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

public class LoginActivity extends BaseBindActivity<ActivityLoginBinding> implements View.OnClickListener {

    @Override
    protected void initViews() {
        binding.setAct(activity);
        binding.tvStartLogin.setOnClickListener(this);
        binding.tvSmslogin.setOnClickListener(this);

        // Clears the push alias when the login screen opens; the alias is set to the phone number
        // again only after a reply with a token.
        PushUtils.deleteAlias();

        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartLogin:
                // Neither value is trimmed, so surrounding spaces are sent as typed. Checks run in
                // the order account, password, agreement, and the first failure shows a toast and
                // stops.
                String account = binding.edNameView.getText().toString();
                String password = binding.edPasswordView.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show("请输入账号！");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码！");
                    return;
                }
                if (!binding.cbTy.isChecked()) {
                    ToastUtils.show("请阅读并勾选《用户协议》和《隐私政策》");
                    return;
                }
                doLogin(account, password);
                break;
            case R.id.tv_smslogin:
                // 跳转到手机验证码登录界面
                MyRouter.toLoginSms();
                break;
        }
    }

    private void doLogin(String phone, String password) {
        showLoaidng();
        // Brand and model strings are concatenated with no separator between them.
        final String deviceName = AppUtils.getDeviceBrand() + AppUtils.getSystemModel();
        ApiService.post("user/login").addParams("phoneNumber", phone).addParams("password", password)
                .addParams("deviceName", deviceName).execute(new BaseResultCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(BaseResult<JSONObject> data) {
                        // Only a response containing "token" proceeds, and nextLoginReq hides the
                        // loading indicator; otherwise it is hidden here.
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
            // Any exception raised while reading or saving the token lands in the catch below,
            // which reports it and hides the loading indicator so the screen is not left blocked.
            String token = data.data.getString("token");
            UserManager.get().saveToken(token);

            // Merchant info is requested only after the token is saved; only a non-null result
            // opens the main screen and closes this one.
            UserManager.get().loadUserInfo(new DataCallBack.SimpleComplete<MerchantInfoEntity>() {
                @Override
                public void complete(MerchantInfoEntity data) {
                    if (data != null) {
                        MyRouter.toMainActivity();
                        finish();
                    } else {
                        // Without merchant info the stored token is cleared, so the user stays on
                        // the login screen without a kept session.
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
        // 明文密文的切换
        binding.cbPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means masked: the password transformation hides the text, while
                // unchecked switches to the method that shows it as typed.
                if (isChecked) {
                    binding.edPasswordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.edPasswordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
