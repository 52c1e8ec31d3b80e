/*
 * Paged balance statement mapped from JSON: list holds StatementItem rows and pagination holds the
 * paging info. StatementItem has the same fields as BalanceDetailModel, except balance, order
 * number and source type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceStatementModel {
    public List<StatementItem> list;
    public Pagination          pagination;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StatementItem{
        public int id;
        public int flag;
        public String money;
        public String remarks;
        /** form of payment*/
        @JsonProperty("act_type")
        public String actType;
        // order create time
        @JsonProperty("create_time")
        public String createTime;
    }

}
