/*
 * Tests editing the shop: the main screen shows the current name, the edit screen opens filled
 * with the current name and address, and saving new values finishes it and updates the merchant
 * info that UserManager holds.
 */
package com.pelletix.pay.ui.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.manager.UserManager;
import com.pelletix.pay.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;

public class ShopModifyActivityTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savesShopAndReloadsMerchant() throws Exception {
        MyRouter.toMainActivity();
        MainActivity main = StartApp.startNext();
        assertEquals("示例小店", text(main, R.id.tv_home_shopname));
        main.<TabLayout>findViewById(R.id.bottomIconTabView).getTabAt(2).select();
        MyRouter.goShopModify(false);
        ShopModifyActivity shop = StartApp.startNext();
        assertEquals("示例小店", text(shop, R.id.ed_shop_name));
        assertEquals("北京市朝阳区示例路1号", text(shop, R.id.ed_shop_address));
        ((TextView) shop.findViewById(R.id.ed_shop_name)).setText("新店");
        ((TextView) shop.findViewById(R.id.ed_shop_address)).setText("新地址");
        // The 1000 ms idle covers the save request and the merchant reload that follows it.
        shop.findViewById(R.id.tv_shop_submit).performClick();
        StartApp.idle(1000);
        assertTrue(shop.isFinishing());
        // UserManager's merchant info must hold the new name and address once the screen finishes.
        assertEquals("新店", UserManager.get().getMerchantInfo().shopName);
        assertEquals("新地址", UserManager.get().getMerchantInfo().shopAddress);
    }
}
