/*
 * Jackson-mapped response for write-off records. It holds a count and a list of records, each with
 * its id, ticket id, names, check time, address and a count.
 */
package com.melvitra.kcwc.me.hotpot.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 火锅核销列表 实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScanWriteOffResultModel {


    public int count;
    /**
     * Returned unchanged by ScanWriteOffResultListener.extractItems.
     */
    public ArrayList<Item> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {
        public int id;
        public String write_offs_name;
        public String checktime;
        public String address;
        public int tid;
        public String checkuser;
        public int nums;
    }
}
