/*
 * Central navigation helpers. Path holds the route strings, and most methods build an ARouter
 * request for one of them, adding extras under string keys that the destination screen must read
 * with the same names. Two helpers open Flutter pages through FlutterManager instead. The web
 * helpers build their URLs with AppConfig and go through the shared web-page route.
 */
package com.pelletix.pay.config;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelletix.pay.flutter.FlutterManager;

/**
 * 路由配置类
 */
public class MyRouter {

    /**
     * ARouter resolves these strings to the destinations registered under them, so changing a
     * value requires the destination's registered path to change as well.
     */
    public static class Path {

        public static final String PAGE_MAIN_ACT = "/app/main";
        public static final String PAGE_LOGIN_ACT = "/app/login";
        public static final String PAGE_LOGINSMS_ACT = "/app/loginsms";
        public static final String PAGE_GATHERING_ACT = "/app/gathering";

        /**
         * 忘记密码模块
         */
        public static final String PAGE_FORGET_PASSWORD = "/app/forgetpassword";

        /**
         * APP 设置模块
         */
        public static final String PAGE_APPSETING = "/app/seting";
        public static final String PAGE_APPSETING_PASSWORD = "/app/setingpassword";
        public static final String PAGE_APPSETING_PASSWORDRESULT = "/app/setingpassword/result";
        public static final String PAGE_APPSETING_TRADE_PASSWORD = "/app/trade/setingpassword";
        public static final String PAGE_APPSETING_TRADE_PASSWORD2 = "/app/trade/setingpassword2";
        public static final String PAGE_APPSETING_TRADE_PASSWORD3 = "/app/trade/setingpassword3";
        public static final String PAGE_APPSETING_TRADE_PASSWORDRESULT = "/app/trade/setingpassword_result";
        public static final String PAGE_SHOPMODIFY_ACT = "/app/shopmodify";

        /**
         * 提现模块
         */
        public static final String PAGE_DEPOSIT_ACT = "/app/deposit";
        public static final String PAGE_DEPOSITRESULT_ACT = "/app/depositresult";
        public static final String PAGE_BASEWEB_ACT = "/app/baseweb";


    }

    public static void toMainActivity() {
        ARouter.getInstance().build(Path.PAGE_MAIN_ACT).navigation();
    }

    public static void toLoginByMain() {
        // Goes to the main route, not the login route, with isExit set to true; what follows
        // depends on how the main screen reads that flag.
        ARouter.getInstance().build(Path.PAGE_MAIN_ACT).withBoolean("isExit", true).navigation();
    }

    public static void toLogin() {
        ARouter.getInstance().build(Path.PAGE_LOGIN_ACT).navigation();
    }

    public static void toLoginSms() {
        ARouter.getInstance().build(Path.PAGE_LOGINSMS_ACT).navigation();
    }

    public static void goGathering() {
        ARouter.getInstance().build(Path.PAGE_GATHERING_ACT).navigation();
    }

    public static void goForgetPassword(FragmentActivity fragmentActivity) {
        // Opens a Flutter page by its route name instead of going through ARouter.
        FlutterManager.getInstance().startFlutterMain(fragmentActivity, "/PasswordResetIndexPage");
    }

    public static void goAppSeting() {
        ARouter.getInstance().build(Path.PAGE_APPSETING).navigation();
    }


    /**
     * 设置登录密码
     */
    public static void goSetingPassword() {
        ARouter.getInstance().build(Path.PAGE_APPSETING_PASSWORD).navigation();
    }

    public static void goTradePassword() {
        ARouter.getInstance().build(Path.PAGE_APPSETING_TRADE_PASSWORD).navigation();
    }

    public static void goTradePasswordStep2(String verifyCode) {
        // Step 2 receives the verification code under "code"; step 3 then receives both "code" and
        // "pwd", so the flow carries earlier inputs forward.
        ARouter.getInstance().build(Path.PAGE_APPSETING_TRADE_PASSWORD2)
                .withString("code", verifyCode)
                .navigation();
    }

    public static void goTradePasswordStep3(String verifyCode, String smsPwd) {
        ARouter.getInstance().build(Path.PAGE_APPSETING_TRADE_PASSWORD3)
                .withString("code", verifyCode)
                .withString("pwd", smsPwd)
                .navigation();
    }

    public static void goTradePasswordResult() {
        ARouter.getInstance().build(Path.PAGE_APPSETING_TRADE_PASSWORDRESULT).navigation();
    }

    public static void goSetingPasswordResult() {
        ARouter.getInstance().build(Path.PAGE_APPSETING_PASSWORDRESULT).navigation();
    }

    public static void goShopModify(boolean isRegister) {
        ARouter.getInstance().build(Path.PAGE_SHOPMODIFY_ACT)
                .withBoolean("register", isRegister)
                .navigation();
    }

    public static void goDeposit() {
        ARouter.getInstance().build(Path.PAGE_DEPOSIT_ACT).navigation();
    }

    public static void goDepositHisList(FragmentActivity activity) {
        FlutterManager.getInstance().startFlutterMain(activity, "/WithdrawRecordsPage");
    }

    public static void goDepositResult(String price) {
        // The amount is passed as a string under "price".
        ARouter.getInstance().build(Path.PAGE_DEPOSITRESULT_ACT)
                .withString("price", price)
                .navigation();
    }

    public static void goWebActivity(String url, String title, boolean hideTitle) {
        // The web page reads "url", "title" and "hideTitle"; the helpers below pass an empty
        // title.
        ARouter.getInstance().build(Path.PAGE_BASEWEB_ACT)
                .withString("url", url)
                .withString("title", title)
                .withBoolean("hideTitle", hideTitle)
                .navigation();
    }

    public static void goBillPageActivity() {
        // The bill page keeps the title bar visible, while the shop registration page below hides
        // it.
        goWebActivity(AppConfig.getBillPageUrl(), "", false);
    }

    public static void goRegisterShopActivity() {
        goWebActivity(AppConfig.getRegisterShopUrl(), "", true);
    }
}
