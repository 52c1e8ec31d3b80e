package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The wallet's bill of one month (对账): the month ("yyyy-MM"), its income and outlay totals and
 * the month's trades.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountBillModel {
    public String month;
    public String income;
    public String expend;
    public List<BalanceStatementModel.StatementItem> list;
}
