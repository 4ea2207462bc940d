/*
 * Screen that edits the merchant's shop name and address. It prefills both fields from the cached
 * merchant info, validates them on submit and posts them to merchant/updateShopInfo. On success it
 * reloads user info and closes only after that reload completes; on failure it shows the server
 * message and stays open.
 */
package com.pelletix.pay.ui.shop;

import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.pelletix.pay.R;
import com.pelletix.pay.base.BaseBindActivity;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.databinding.ActivityShopModifyBinding;
import com.pelletix.pay.entity.MerchantInfoEntity;
import com.pelletix.pay.manager.UserManager;
import com.galnomex.libcommon.utils.IClickListener;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

/**
 * 店铺信息修改
 */
public class ShopModifyActivity extends BaseBindActivity<ActivityShopModifyBinding> {
    @Override
    protected void initViews() {
        // Reads the cached merchant and dereferences its fields directly, so the info must already
        // be loaded before this screen opens.
        MerchantInfoEntity merchant = UserManager.get().getMerchantInfo();
        binding.edShopName.setText(merchant.shopName);
        binding.edShopAddress.setText(merchant.shopAddress);
        binding.tvShopSubmit.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                clickSave();
            }
        });
    }

    private void clickSave() {
        // Values are trimmed, so input made only of spaces counts as empty and is rejected below.
        // The name is checked before the address, so at most one message shows per tap.
        String shopName = binding.edShopName.getText().toString().trim();
        String shopAddress = binding.edShopAddress.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show("请输入店铺名称！");
            return;
        }
        if (TextUtils.isEmpty(shopAddress)) {
            ToastUtils.show("请输入店铺地址！");
            return;
        }

        // Paired with hideLoaidng in onFinish below.
        showLoaidng();
        ApiService.post("merchant/updateShopInfo")
                .addParams("shopName", shopName)
                .addParams("shopAddress", shopAddress)
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // Refreshes the cached merchant so that readers of UserManager see the new
                        // name and address; finish waits for that reload to complete.
                        UserManager.get().loadUserInfo(new DataCallBack.SimpleComplete<MerchantInfoEntity>() {
                            @Override
                            public void complete(MerchantInfoEntity data) {
                                finish();
                            }
                        });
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
        return R.layout.activity_shop_modify;
    }
}
