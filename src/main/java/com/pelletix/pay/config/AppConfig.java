/*
 * Builds the bottom tab descriptions and the web page URLs the app opens. The H5 base address is
 * chosen by BuildConfig.APP_DEVTAG. Page URLs append the current user token as a query parameter.
 */
package com.pelletix.pay.config;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.pelletix.pay.BuildConfig;
import com.pelletix.pay.R;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.view.BottomIconTabLayout;
import com.galnomex.libcommon.AppGlobals;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    /**
     * The order of the titles sets the tab order, and the loop matches icons to tabs by index.
     */
    private static String[] tabTitles = new String[]{"首页", "通知", "我"};

    @SuppressLint("UseCompatLoadingForDrawables")
    public static List<BottomIconTabLayout.TabData> loadHomeTabDatas() {
        List<BottomIconTabLayout.TabData> datas = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            BottomIconTabLayout.TabData data = new BottomIconTabLayout.TabData();
            // Only the first tab starts selected. Indexes beyond 2 would get a title and colours
            // but no icons.
            if (i == 0) {
                data.selected = true;
                data.iconSelected = R.drawable.ic_tab1_selector;
                data.iconUnSelected = R.drawable.ic_tab1_unselector;
            } else if (i == 1) {
                data.iconSelected = R.drawable.ic_tab2_selector;
                data.iconUnSelected = R.drawable.ic_tab2_unselector;
            } else if (i == 2) {
                data.iconSelected = R.drawable.ic_tab3_selector;
                data.iconUnSelected = R.drawable.ic_tab3_unselector;
            }
            data.text = tabTitles[i];
            data.textSelectedColor = AppGlobals.getApplication().getResources().getColor(R.color.color_DBAE55);
            data.textUnSelectedColor = AppGlobals.getApplication().getResources().getColor(R.color.color_333333);
            datas.add(data);
        }

        return datas;
    }

    public static String getBillPageUrl() {
        String url = AppConfig.getH5BasicUrl();
        String shopName = UserManager.get().getMerchantInfo().shopName;
        // Only the shop name goes through Uri.encode, so a name like "A B" becomes "A%20B"; the
        // token is appended as it is.
        url = url + "mobile/account-book/list?token=" + UserManager.get().getToken()
                + "&shopname=" + Uri.encode(shopName);
        return url;
    }

    public static String getRegisterShopUrl() {
        String url = AppConfig.getRegisterH5Url();
        // The path follows the "#/" hash segment, so it acts as a client-side route.
        url = url + "welcome";
        return url;
    }

    /**
     * 获取H5基础Url地址
     */
    public static String getH5BasicUrl() {
        String retUrl = "";
        // Tag 1 uses the site root. Tag 2 and any other value give the same path; for example, tag
        // 2 yields ".../ycpay/#/".
        switch (BuildConfig.APP_DEVTAG) {
            case 1:
                retUrl += "https://www.paydemo.example/";
                retUrl += "#/";
                break;
            case 2:
                retUrl += "https://www.paydemo.example/";
                retUrl += "ycpay/#/";
                break;
            default:
                retUrl += "https://www.paydemo.example/";
                retUrl += "ycpay/#/";
                break;
        }
        return retUrl;
    }

    public static String getRegisterH5Url() {
        String retUrl = "";
        switch (BuildConfig.APP_DEVTAG) {
            case 1:
                retUrl += "https://www.paydemo.example/";
                retUrl += "#/";
                break;
            case 2:
                retUrl += "https://www.paydemo.example/";
                retUrl += "ycpayregister/#/";
                break;
            default:
                retUrl += "https://www.paydemo.example/";
                retUrl += "ycpayregister/#/";
                break;
        }
        return retUrl;
    }

    public static String getBillInfoPageUrl(String url) {
        String retUrl = getH5BasicUrl();
        // url must be non-null and relative to the H5 base. For example, "detail?id=5" becomes
        // base + "detail?id=5&token=…", while "detail" gets "?token=…".
        if (url.contains("?")) {
            url = url + "&token=" + UserManager.get().getToken();
        } else {
            url = url + "?token=" + UserManager.get().getToken();
        }
        retUrl += url;
        return retUrl;
    }

}
