/*
 * Packs the business type, the current user token and a fixed base URL into a JSON string for the
 * Flutter side. fastjson serializes these private fields through their getters, so removing a
 * getter drops that key from the JSON.
 */
package com.pelletix.pay.flutter;

import com.alibaba.fastjson.JSON;
import com.pelletix.pay.manager.UserManager;

import java.io.Serializable;

public class FlutterParameterModel implements Serializable {
    private String businessType;
    private String baseUrl;
    private String token;

    public String getBusinessType() {
        return businessType;
    }

    public String getToken() {
        return token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static String createParameter(String businessType) {
        FlutterParameterModel model = new FlutterParameterModel();
        model.businessType = businessType;
        // The token is read at call time, so each launch carries whatever login token is current.
        model.token = UserManager.get().getToken();
        model.baseUrl  = "https://pay.example/";
        return JSON.toJSONString(model);
    }
}
