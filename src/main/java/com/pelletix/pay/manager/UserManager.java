/*
 * Holds the login session and the merchant profile in one eagerly created singleton and backs both
 * with MMKV so they survive restarts. The token is read from storage on construction and again
 * whenever it is empty. saveToken writes the token to memory and disk together, and isLogin just
 * tests it for emptiness. loadUserInfo fetches the profile as raw JSON and keeps both the JSON and
 * its parsed form. getMerchantInfo then serves memory first, then storage, then an empty entity.
 * logout clears the token, drops the push alias and routes to the login screen.
 */
package com.pelletix.pay.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.entity.MerchantInfoEntity;
import com.pelletix.pay.jpush.PushUtils;
import com.galnomex.libcommon.utils.TLog;
import com.tencent.mmkv.MMKV;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

/**
 * 管理登录操作
 */
public class UserManager {

    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_MERCHANTINFO = "key_merchantinfo";
    /**
     * Built when the class is first used, so the constructor's MMKV read runs at that moment and
     * MMKV must already be initialised.
     */
    private static UserManager manager = new UserManager();
    private String token;
    private MerchantInfoEntity merchantInfo;
    /**
     * Kept only in memory with no storage key, so it starts false in each new process until
     * setPasswordSeting is called.
     */
    private boolean passwordSeting; // 是否设置了交易密码

    private UserManager() {
        String local = MMKV.defaultMMKV().decodeString(KEY_TOKEN);
        if (!TextUtils.isEmpty(local)) {
            token = local;
        }
    }

    public static UserManager get() {
        return manager;
    }

    public String getToken() {
        // Rereads storage whenever the cached value is empty; if storage is empty too, isLogin
        // reports false.
        if (TextUtils.isEmpty(token)) {
            token = MMKV.defaultMMKV().decodeString(KEY_TOKEN);
        }
        return token;
    }

    public void saveToken(String token) {
        this.token = token;
        MMKV.defaultMMKV().encode(KEY_TOKEN, token);
    }

    public boolean isLogin() {
        String token = getToken();
        return !TextUtils.isEmpty(token);
    }

    public void logout() {
        // Storage and memory are both cleared before routing, so any getToken during navigation
        // already returns null.
        MMKV.defaultMMKV().remove(KEY_TOKEN);
        token = null;
        PushUtils.deleteAlias();
        MyRouter.toLoginByMain();
    }

    /**
     * 请求商户信息
     */
    public void loadUserInfo(DataCallBack.SimpleComplete<MerchantInfoEntity> callBack) {
        if (callBack == null) {
            return;
        }
        ApiService.get("merchant/getMerchantInfo")
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (!TextUtils.isEmpty(result.data)) {
                            String json = result.data;
                            // The raw JSON string is stored rather than the entity, so
                            // getMerchantInfo can rebuild the entity after a restart.
                            MMKV.defaultMMKV().encode(KEY_MERCHANTINFO, json);
                            merchantInfo = JSON.parseObject(json, MerchantInfoEntity.class);
                            callBack.complete(merchantInfo);
                        } else {
                            callBack.complete(null);
                        }

                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callBack.complete(null);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public MerchantInfoEntity getMerchantInfo() {
        if (merchantInfo == null) {
            String json = MMKV.defaultMMKV().decodeString(KEY_MERCHANTINFO);
            merchantInfo = JSON.parseObject(json, MerchantInfoEntity.class);
        }
        // This fallback means the method never returns null; the blank entity stays in memory, so
        // later calls return it without rereading storage until loadUserInfo replaces it.
        if (merchantInfo == null) {
            merchantInfo = new MerchantInfoEntity();
            TLog.info("检查出 merchantInfo = null ， new了一个 ");
        }
        return merchantInfo;
    }

    /**
     * 是否设置了支付密码
     */
    public void setPasswordSeting(boolean passwordSeting) {
        this.passwordSeting = passwordSeting;
    }

    public boolean isPasswordSeting() {
        return passwordSeting;
    }
}
