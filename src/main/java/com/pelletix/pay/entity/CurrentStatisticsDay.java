/*
 * Holds one period's trading statistics as strings, with static getters that give zero text when
 * the entity or a field is missing.
 */
package com.pelletix.pay.entity;

import android.text.TextUtils;

import java.util.List;

public class CurrentStatisticsDay {
    public String amount; // 营业额
    public String tradesNumber; // 成交笔数
    public String timeName; // 时间日期
    /**
     * The element type is left open here, so callers must cast entries themselves.
     */
    public List<?> transactionRecordList; // 交易列表
    public String userNumber;// 用户数

    public static String getAmount(CurrentStatisticsDay entity) {
        if (entity != null && !TextUtils.isEmpty(entity.amount)) {
            return entity.amount;
        } else {
            return "0.00";
        }
    }

    public static String getTradesNumber(CurrentStatisticsDay entity) {
        // Only a null entity falls back to "0" here; a null or empty tradesNumber is returned
        // unchanged.
        if (entity != null) {
            return entity.tradesNumber;
        } else {
            return "0";
        }
    }
    public static String getUserNumber(CurrentStatisticsDay entity) {
        if (entity != null && !TextUtils.isEmpty(entity.userNumber)) {
            return entity.userNumber;
        } else {
            return "0";
        }
    }
}
