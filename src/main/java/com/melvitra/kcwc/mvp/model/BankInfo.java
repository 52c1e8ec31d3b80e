/*
 * Bank name, level and card type, nested inside BankCardModel under bank_info.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankInfo {
    public  String name;
    public  String level;
    // 储蓄卡 储蓄卡
    public String type;
}
