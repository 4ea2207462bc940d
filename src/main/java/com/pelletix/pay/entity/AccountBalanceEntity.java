/*
 * Holds an account's balance figures and turns them into display text, where a missing entity or a
 * zero amount falls back to fixed "0.00" text, and builds an HTML-styled arrival-time line for
 * tomorrow.
 */
package com.pelletix.pay.entity;

import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AccountBalanceEntity implements Serializable {

    public String phoneNumber;      // 手机号
    public double acctBalance;      // 账户余额
    public double frzBalance;       // 冻结金额
    public double avlBalance;       // 可用金额
    public String status;

    public static String getAcctBalance(AccountBalanceEntity entity) {
        if (entity != null && entity.acctBalance != 0) {
            // Java's double-to-string is used here, so 12.5 shows as "12.5" and 100 as "100.0",
            // not with two fixed decimals.
            return entity.acctBalance + "";
        } else {
            return "0.00";
        }
    }

    public static String getAvlBalance(AccountBalanceEntity entity) {
        if (entity != null && entity.avlBalance != 0) {
            return "可用提现余额"+entity.avlBalance + "元";
        } else {
            return "可用提现余额0.00元";
        }
    }

    public static Spanned getDepositTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        // A date of 5 March formats as "03月05".
        SimpleDateFormat formatDay = new SimpleDateFormat("MM月dd");
        String days = formatDay.format(date);
        // The date is wrapped in a font tag so Html.fromHtml renders it in the given colour.
        String day = "预计<font color=#DBAE55>"+days+"</>(明天)23:59前到账";
        return Html.fromHtml(day);
    }
}
