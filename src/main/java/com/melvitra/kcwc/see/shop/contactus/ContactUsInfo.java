/*
 * Jackson maps contact data: a page of chat messages with its count, plus the list of salespeople.
 * Both item types come from the view holders that render them, and unknown fields are ignored at
 * both levels.
 */
package com.melvitra.kcwc.see.shop.contactus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.see.shop.contactus.view.MsgListViewHolder;
import com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder;

import java.util.List;

/**
 * 联系我们数据集
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactUsInfo {


    /**
     * Null in the empty ContactUsInfo that the fragment binds before any server data arrives.
     */
    @JsonProperty("msg_list")
    public MsgListPage msgList;
    @JsonProperty("salers")
    public List<SalesListViewHolder.SalesPerson> salers;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public
    static class MsgListPage {
        @JsonProperty("count")
        public int count;
        @JsonProperty("list")
        public List<MsgListViewHolder.ChatMessage> list;
    }
}
