/*
 * Startup screen that requests storage permissions, optionally checks for a newer build, and then
 * decides where to go. With both permissions granted it posts the local version code to the
 * server. A newer versionNumber starts a download-only update dialog; otherwise startNext runs, as
 * it also does when permissions are denied or the check fails. startNext moves to the main screen
 * after one second, but only for a logged-in user; anyone else stays here with the login button
 * shown. Cancelling the update, a forced update and a failed download all close this activity.
 */
package com.pelletix.pay.ui;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivitySplashBinding;
import com.pelletix.pay.entity.AppVersionEntity;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.AppUtils;
import com.galnomex.libcommon.utils.TLog;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

import java.io.File;
import java.util.List;

/**
 * APP 启动页
 */
public class SplashActivity extends BaseBindActivity<ActivitySplashBinding> implements View.OnClickListener {

    @Override
    protected void initViews() {
        // The version check waits for the permission result, while the login-button setup below
        // runs immediately without waiting.
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    splashCheckVersion();
                } else {
                    startNext();
                }
            }
        });
        // Login and register buttons appear only for a logged-out user, who remains on this screen
        // because startNext navigates only when logged in.
        if (!UserManager.get().isLogin()) {
            binding.tvStartLogin.setVisibility(View.VISIBLE);
            binding.tvRegister.setVisibility(View.VISIBLE);
            binding.tvStartLogin.setOnClickListener(this);
        }
    }

    private void splashCheckVersion() {
        ApiService.post("user/checkVersion")
                .addParams("version", AppUtils.getVersionCode(context))
                .execute(new BaseResultCallBack<AppVersionEntity>() {
                    @Override
                    public void onSuccess(BaseResult<AppVersionEntity> result) {
                        // Updates only when the server's number is strictly greater than the local
                        // code. With a local code of 12, a reply of 12 goes to startNext and a
                        // reply of 13 opens the update dialog. Null data also falls through to
                        // startNext.
                        if (result.data != null && result.data.versionNumber > AppUtils.getVersionCode(context)) {
                            startAppUpdate(result);
                        } else {
                            startNext();
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        // A failed check is only logged, not shown, and startup carries on as if
                        // no update existed.
                        TLog.info("onFaild = " + message);
                        startNext();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void startAppUpdate(BaseResult<AppVersionEntity> result) {
        UIData uiData = UIData.create()
                .setTitle(result.data.name)
                .setContent(result.data.des)
                .setDownloadUrl(result.data.uploadUrl);
        // downloadOnly drives the dialog and download from the UIData built just above: the
        // server's name, description and download URL.
        AllenVersionChecker.getInstance()
                .downloadOnly(uiData)
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        TLog.info("onCancel");
                        finishToast();
                    }
                })
                .setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        TLog.info("onShouldForceUpdate ==");
                        // A forced update finishes this screen without calling startNext, so
                        // startup does not continue from here.
                        finish();
                    }
                })
                .setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        TLog.info("onDownloadSuccess = " + file);
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFail() {
                        TLog.info("onDownloadFail = ");
                        // A failed download closes this screen rather than falling back to
                        // startNext.
                        finish();
                    }
                })
                .executeMission(context);
    }

    private void finishToast() {
        // The 1500 ms delay keeps the exit toast visible before the activity finishes.
        long delay = 1500;
        ToastUtils.show("检查更新失败，APP即将退出！");
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }

    private void startNext() {
        // Logged-out users get no navigation here; they leave this screen through the login
        // button.
        if (UserManager.get().isLogin()) {
            // A 1000 ms delay keeps the splash visible briefly before the main screen replaces it.
            long delay = 1000;
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyRouter.toMainActivity();
                    finish();
                }
            }, delay);
        }
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvStartLogin) {
            MyRouter.toLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
