/*
 * Wraps the merchant's account, statistics, cash-out, SMS-code and payment-password server calls
 * as static methods. Each method sends one ApiService request and reports the outcome through a
 * DataCallBack.SimpleComplete. All of them follow the same contract. A success with non-null data
 * yields the data or true. A success with null data yields null or false. A failure first shows
 * the server message as a toast and then yields null or false. The class holds no state. The empty
 * onFinish hooks add nothing to any call.
 */
package com.pelletix.pay.manager;

import com.hjq.toast.ToastUtils;
import com.pelletix.pay.config.DataCallBack;
import com.pelletix.pay.entity.AccountBalanceEntity;
import com.pelletix.pay.entity.CurrentStatisticsDay;
import com.fensadex.libnetwork.ApiService;
import com.fensadex.libnetwork.BaseResult;
import com.fensadex.libnetwork.BaseResultCallBack;

public class GlobalManager {


    /**
     * 获取各类账户余额
     */
    public static void doGetAccountBalance(DataCallBack.SimpleComplete<AccountBalanceEntity> callback) {
        // Returns before any request is built when there is nobody to hand the result to, so the
        // network callbacks below never see a null callback.
        if (callback == null) return;
        ApiService.get("merchant/getAccountBalance").execute(new BaseResultCallBack<AccountBalanceEntity>() {
            @Override
            public void onSuccess(BaseResult<AccountBalanceEntity> result) {
                // Null data is reported as null, the same value a failure yields; the only
                // difference is that the failure path also shows a toast.
                if (result.data != null) {
                    callback.complete(result.data);
                } else {
                    callback.complete(null);
                }
            }

            @Override
            public void onFaild(int code, String message) {
                // The server's message is shown before null is delivered, so callers do not need
                // to display their own error text.
                ToastUtils.show(message);
                callback.complete(null);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取商户当日每个交易类型的交易额和交易笔数
     */
    public static void doGetCurrentStatisticsDay(DataCallBack.SimpleComplete<CurrentStatisticsDay> callback) {
        // Same guard as in doGetAccountBalance: with a null callback no request is made at all.
        if (callback == null) return;
        // GET with no parameters; today's per-type amounts and counts are passed through
        // unchanged, or null when the data is missing.
        ApiService.get("transactionRecord/getCurrentStatisticsDay").execute(new BaseResultCallBack<CurrentStatisticsDay>() {
            @Override
            public void onSuccess(BaseResult<CurrentStatisticsDay> result) {
                if (result.data != null) {
                    callback.complete(result.data);
                } else {
                    callback.complete(null);
                }
            }

            @Override
            public void onFaild(int code, String message) {
                ToastUtils.show(message);
                callback.complete(null);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 申请提现
     */
    public static void doCashAmt(String cashAmt, DataCallBack.SimpleComplete<Boolean> callback) {
        if (callback == null) return;
        // cashAmt is posted exactly as the caller formatted it, as a string, with no local parsing
        // or range check.
        ApiService.post("merchant/drawCash")
                .addParams("cashAmt", cashAmt)
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // The response is typed as String and only its presence matters: any
                        // non-null data, even an empty string, reports true, and null data reports
                        // false without a toast.
                        if (result.data != null) {
                            callback.complete(true);
                        } else {
                            callback.complete(false);
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callback.complete(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 发送短信
     *
     * @param phone    手机号
     */
    public static void doPhoneCode(String phone, int type, DataCallBack.SimpleComplete<Boolean> callback) {
        // Posts phone and the integer type as form parameters; callback is invoked here without a
        // null check, so it must be non-null.
        ApiService.post("user/sendPhoneCode")
                .addParams("phone", phone)
                .addParams("type", type)
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // Same true/false rule as doCashAmt: presence of data, not its content,
                        // decides the result.
                        if (result.data != null) {
                            callback.complete(true);
                        } else {
                            callback.complete(false);
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callback.complete(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 登录状态下发送验证码，用于重置支付密码
     */
    public static void doTradePhoneCode(DataCallBack.SimpleComplete<Boolean> callback) {
        // Sends no parameters, unlike doPhoneCode, which passes phone and type explicitly;
        // callback must be non-null here as well.
        ApiService.post("user/sendResetTradePhoneCode")
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (result.data != null) {
                            callback.complete(true);
                        } else {
                            callback.complete(false);
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callback.complete(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 登录状态下，验证验证码
     */
    public static void validPhoneCode(String code, DataCallBack.SimpleComplete<Boolean> callback) {
        // Only the code is posted; the Boolean reports whether the server returned data, not a
        // separate validity flag in the reply.
        ApiService.post("user/validResetTradePhoneCode")
                .addParams("code", code)
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (result.data != null) {
                            callback.complete(true);
                        } else {
                            callback.complete(false);
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callback.complete(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 重置支付密码
     */
    public static void resetTradePas(String phone, String code, String password, DataCallBack.SimpleComplete<Boolean> callback) {
        // Phone, code and the new password go together in one request; the outcome follows the
        // same presence-of-data rule.
        ApiService.post("user/resetTradePas")
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("password", password)
                .execute(new BaseResultCallBack<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        if (result.data != null) {
                            callback.complete(true);
                        } else {
                            callback.complete(false);
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callback.complete(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 判断是否设置了支付密码
     */
    public static void getSetTradePas(DataCallBack.SimpleComplete<Boolean> callback) {
        ApiService.get("merchant/getSetTradePas")
                .execute(new BaseResultCallBack<Boolean>() {
                    @Override
                    public void onSuccess(BaseResult<Boolean> result) {
                        // Unlike the other Boolean methods, this forwards the server's own
                        // Boolean, so the result is true only when data is present and true;
                        // missing data and failure both read as false.
                        if (result.data != null) {
                            callback.complete(result.data);
                        }else {
                            callback.complete(false);
                        }
                    }

                    @Override
                    public void onFaild(int code, String message) {
                        ToastUtils.show(message);
                        callback.complete(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
