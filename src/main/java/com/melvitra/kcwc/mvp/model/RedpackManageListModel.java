/*
 * Holds the red-packet management list: a count and items with join totals, status flags and
 * review result.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 红包管理列表
 */
public class RedpackManageListModel
{
    public int count;

    public ArrayList<RedpackItem> list;

    /**
     * 红包列表项
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackItem
    {
        public int id;

        public String name;

        public int join_nums;

        public int join_nums_prize;

        public int join_nums_person;

        public int send_type;

        public int status;

        public int is_on;

        public int can_del;

        public int act_type;

        public int check_status;
        
        public String check_fail_reason;

        public String create_time;

    }
}
