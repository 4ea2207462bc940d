/*
 * Settings screen: it shows the app version and sends each row click to the password, login-device
 * or trade-password screens, or logs out directly. While it is alive it also owns the handler on
 * the shared Flutter method channel, so a logout started inside a Flutter page closes this screen
 * too.
 */
package com.pelletix.pay.ui.my;

import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivityAppSetingBinding;
import com.pelletix.pay.flutter.FlutterManager;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.AppUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SetingActivity extends BaseBindActivity<ActivityAppSetingBinding> implements View.OnClickListener {
    @Override
    protected void initViews() {
        binding.tvVersion.setText("V" + AppUtils.getVerName(context));
        binding.rlSetingpwd.setOnClickListener(this);
        binding.tvExitLogin.setOnClickListener(this);
        binding.rlLoginDeviceManager.setOnClickListener(this);
        binding.rlSetingTrade.setOnClickListener(this);
        // 登出监听
        FlutterManager.getInstance().getMethodChannel().setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                if (call.method.equals("onLogout")) {
                    // Flutter gets an empty string as the result before the session is cleared and
                    // the screen closes.
                    result.success("");//此处是给flutter 的返回值
                    UserManager.get().logout();
                    finish();
                } else {
                    result.notImplemented();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // All four views registered in initViews have a case here; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_setingpwd:
                MyRouter.goSetingPassword();
                break;
            case R.id.tvExitLogin:
                UserManager.get().logout();
                finish();
                break;
            case R.id.rl_login_device_manager:
                FlutterManager.getInstance().startFlutterMain(activity, "/MyLoginDeviceListPage");
                break;
            case R.id.rl_seting_trade:
                // 交易密码设置
                MyRouter.goTradePassword();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared channel drops the logout handler, so it no longer holds the activity.
        FlutterManager.getInstance().getMethodChannel().setMethodCallHandler(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_seting;
    }
}
