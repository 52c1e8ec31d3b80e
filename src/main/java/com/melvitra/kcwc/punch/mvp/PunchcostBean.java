/*
 * Plain Jackson data holders for a store's punch-cost reply: the store, the user, amounts, ticket
 * counts, and the list of books, each with its lottery. Every class ignores unknown JSON keys and
 * carries @Keep so shrinking does not rename or drop the public fields, whose snake_case names
 * must match the JSON keys exactly.
 */
package com.melvitra.kcwc.punch.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PunchcostBean {

    public OrgBean org;
    public UserBean user;
    public String amount;
    public String number;
    /**
     * Inserted into the cost header's tip as the spend needed per ticket.
     */
    public String consume_amount;
    public String lottery_num;
    /**
     * Shown by the cost header as the remaining lottery tickets.
     */
    public String org_code_num;
    public List<BookItemBean> book_lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class OrgBean implements Serializable {
        public String text;
        public String name;
        public String logo;
        public int id;
        public int is_order;
        public int org_type_id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class UserBean {
        public String avatar;
        public int sex;
        public String username;
        public String tel;
        public String nickname;

        public int id;
        public int vip_type;
        public int is_vip;
        public int is_model;
        public int is_expert;
        public int age;
        public int is_doyen;
        public int is_master;
        public int is_official;


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class BookItemBean {
        public String title;
        public int id;
        public String cover;
        /**
         * Read by the cost item view to pick the selected or unselected look. It is false unless
         * set.
         */
        public boolean isSelect;
        public Lottery lottery;


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class Lottery {

        public String name;
        public String price;
        public int lottery_id;
        public int code_nums;
        public int join_org_nums;
        public int price_total;

    }

}
