/*
 * Sets and deletes the JPush alias against the application context, passing the same fixed
 * sequence number 1 to both calls.
 */
package com.pelletix.pay.jpush;

import com.galnomex.libcommon.AppGlobals;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名设置：登录后以手机号为别名，退出登录时删除
 */
public class PushUtils {
    private static final int SEQUENCE = 1;

    public static void deleteAlias() {
        JPushInterface.deleteAlias(AppGlobals.getApplication(), SEQUENCE);
    }

    public void setAlias(String phone) {
        JPushInterface.setAlias(AppGlobals.getApplication(), SEQUENCE, phone);
    }
}
