/*
 * Withdrawal request values: the amount and bank id as strings, plus a pay password.
 */
package com.melvitra.kcwc.entity;

public class WithdrawCashEntity {

    public String money;

    public String payPwd;

    public String bankId;

}
