/*
 * Changes the login password: three fields are trimmed and checked locally, then the old and new
 * passwords are posted to "user/updatePas". A non-null success result opens the password-result
 * screen, which logs the user out, and closes this one; a failure shows the server's message. The
 * loading dialog shown before the request is hidden in onFinish.
 */
package com.pelletix.pay.ui.my;

import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.databinding.ActivitySetingPasswordBinding;
import com.galnomex.libcommon.utils.IClickListener;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

public class SetingPasswordActivity extends BaseBindActivity<ActivitySetingPasswordBinding> {
    @Override
    protected void initViews() {
        binding.tvSetingSubmit.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                clickSubmitPwd();
            }
        });

        // The title bar's right-hand view opens the forgotten-password flow instead of submitting
        // this form.
        binding.ttLogpasbar.getTvCommonRightView().setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                MyRouter.goForgetPassword(activity);
            }
        });
    }

    /**
     * 修改密码
     */
    private void clickSubmitPwd() {
        String sourcePwd = binding.edOldPwd.getText().toString().trim();
        String newPwd = binding.edNewPwd.getText().toString().trim();
        String newPwd2 = binding.edCofirmNewPwd.getText().toString().trim();
        // Fields are trimmed first, so an entry made only of spaces counts as empty.
        if (TextUtils.isEmpty(sourcePwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwd2)) {
            ToastUtils.show("请完善密码信息");
            return;
        }
        // Only the minimum length is checked here: "abc12" (5 characters) is rejected, while any
        // longer entry passes this step.
        if (newPwd.length() < 6) {
            ToastUtils.show("新密码请确保6~16个字符，可使用数字和英文字母");
            return;
        }
        if (!newPwd.equals(newPwd2)) {
            ToastUtils.show("两次密码不一致");
            return;
        }

        showLoaidng();
        // The confirmation field is never sent; it only gates the request through the equality
        // check above.
        ApiService.post("user/updatePas")
                .addParams("sourcePas", sourcePwd)
                .addParams("newPas", newPwd)
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (result != null) {
                            MyRouter.goSetingPasswordResult();
                            SetingPasswordActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFaild(int code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoaidng();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_password;
    }
}
