/*
 * Registers sixteen activity routes of the "app" group into a lookup map, so the ARouter framework
 * can turn a path string such as "/app/login" into the activity class to start. The framework
 * passes in the map and calls loadInto. Each entry is keyed by its full path, and its RouteMeta
 * repeats that path along with the group name "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelletix.pay.ui.MainActivity;
import com.pelletix.pay.ui.WebActivity;
import com.pelletix.pay.ui.deposit.DepositActivity;
import com.pelletix.pay.ui.deposit.DepositResultActivity;
import com.pelletix.pay.ui.gathering.GatheringActivity;
import com.pelletix.pay.ui.login.ForgetPasswordActivity;
import com.pelletix.pay.ui.login.LoginActivity;
import com.pelletix.pay.ui.login.LoginSmsActivity;
import com.pelletix.pay.ui.my.SetingActivity;
import com.pelletix.pay.ui.my.SetingPasswordActivity;
import com.pelletix.pay.ui.my.SetingPasswordResultActivity;
import com.pelletix.pay.ui.my.tradepassword.SetingPasswordTradeActivity;
import com.pelletix.pay.ui.my.tradepassword.SetingPasswordTradeStep2Activity;
import com.pelletix.pay.ui.my.tradepassword.SetingPasswordTradeStep3Activity;
import com.pelletix.pay.ui.shop.ShopModifyActivity;

import java.util.Map;

/**
 * Holds no state, and each call writes the same entries, so loading it twice leaves the map
 * unchanged.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds entries with Map.put, so an existing entry under the same path is replaced. Nothing is
   * cleared or read, and entries under other keys stay as they are.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route is an ACTIVITY with null parameter types and the same -1 and -2147483648 trailing
    // values. A new route must keep its key and path argument identical and its group "app".
    atlas.put("/app/baseweb", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/baseweb", "app", null, -1, -2147483648));
    atlas.put("/app/deposit", RouteMeta.build(RouteType.ACTIVITY, DepositActivity.class, "/app/deposit", "app", null, -1, -2147483648));
    atlas.put("/app/depositresult", RouteMeta.build(RouteType.ACTIVITY, DepositResultActivity.class, "/app/depositresult", "app", null, -1, -2147483648));
    atlas.put("/app/forgetpassword", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/app/forgetpassword", "app", null, -1, -2147483648));
    atlas.put("/app/gathering", RouteMeta.build(RouteType.ACTIVITY, GatheringActivity.class, "/app/gathering", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/loginsms", RouteMeta.build(RouteType.ACTIVITY, LoginSmsActivity.class, "/app/loginsms", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/seting", RouteMeta.build(RouteType.ACTIVITY, SetingActivity.class, "/app/seting", "app", null, -1, -2147483648));
    atlas.put("/app/setingpassword", RouteMeta.build(RouteType.ACTIVITY, SetingPasswordActivity.class, "/app/setingpassword", "app", null, -1, -2147483648));
    atlas.put("/app/setingpassword/result", RouteMeta.build(RouteType.ACTIVITY, SetingPasswordResultActivity.class, "/app/setingpassword/result", "app", null, -1, -2147483648));
    atlas.put("/app/shopmodify", RouteMeta.build(RouteType.ACTIVITY, ShopModifyActivity.class, "/app/shopmodify", "app", null, -1, -2147483648));
    // The three trade-password steps are separate routes, so a caller moves between steps only by
    // naming each path.
    atlas.put("/app/trade/setingpassword", RouteMeta.build(RouteType.ACTIVITY, SetingPasswordTradeActivity.class, "/app/trade/setingpassword", "app", null, -1, -2147483648));
    atlas.put("/app/trade/setingpassword2", RouteMeta.build(RouteType.ACTIVITY, SetingPasswordTradeStep2Activity.class, "/app/trade/setingpassword2", "app", null, -1, -2147483648));
    atlas.put("/app/trade/setingpassword3", RouteMeta.build(RouteType.ACTIVITY, SetingPasswordTradeStep3Activity.class, "/app/trade/setingpassword3", "app", null, -1, -2147483648));
    // Uses the fully qualified name because the imported simple name SetingPasswordResultActivity
    // already means the class routed at "/app/setingpassword/result". This is a different class
    // with the same name.
    atlas.put("/app/trade/setingpassword_result", RouteMeta.build(RouteType.ACTIVITY, com.pelletix.pay.ui.my.tradepassword.SetingPasswordResultActivity.class, "/app/trade/setingpassword_result", "app", null, -1, -2147483648));
  }
}
