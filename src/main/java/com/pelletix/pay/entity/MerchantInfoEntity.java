/*
 * Holds a merchant's shop and identity details plus the default bank card, and builds short card
 * labels from that card. The static helpers accept a null entity or card and return empty text in
 * that case. The labels show only the last four digits of the card number.
 */
package com.pelletix.pay.entity;

import java.io.Serializable;

public class MerchantInfoEntity implements Serializable {

    public String businessLicense; // 营业执照
    public String shopName;        // 店铺名
    public String shopAddress;     // 店铺地址
    public String areaId;          // 店铺位置ID
    public String fullAreaName;      // 店铺位置中文
    public String realname;        // 真实姓名
    public String phoneNumber;     // 绑定手机号
    public MerchantBankCardBean merchantBankCard; // 商户默认银行卡

    public static String getMerchantName(MerchantInfoEntity entity) {
        if(null == entity) {
            return "";
        }
        return entity.shopName;
    }

    /**
     * The card number is read without a null check, so bankCardNumber must be non-null whenever a
     * card is present. For "6222021234" the result is "尾号1234储蓄卡". It stays empty when the number
     * has fewer than four characters.
     */
    public static String getBankEndName(MerchantInfoEntity entity) {
        String name = "";
        if(entity != null && entity.merchantBankCard != null && entity.merchantBankCard.bankCardNumber.length() >= 4) {
            String number = entity.merchantBankCard.bankCardNumber;
            name = "尾号" + number.substring(number.length() - 4) + "储蓄卡";
        }

        return name;
    }

    /**
     * Produces typeName followed by the last four digits in parentheses, for example typeName "X"
     * with number "6222021234" gives "X(1234)". A number shorter than four characters leaves empty
     * parentheses, and a null typeName appends the text "null".
     */
    public static String getBankResultText(MerchantInfoEntity entity) {
        if(entity != null && entity.merchantBankCard != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(entity.merchantBankCard.typeName);
            builder.append("(");
            if (entity.merchantBankCard.bankCardNumber.length() >= 4) {
                String number = entity.merchantBankCard.bankCardNumber;
                builder.append(number.substring(number.length() - 4));
            }
            builder.append(")");
            return builder.toString();
        }
        return "";
    }

    /**
     * Default bank card nested inside the merchant record, with every field held as a string.
     */
    public static class MerchantBankCardBean {
        public String id;
        public String merchantId;
        public String bankTypeId;
        public String typeName;
        public String bankCardNumber;
        public String icon;
        public String province;
        public String city;
        public String createTime;
    }
}
