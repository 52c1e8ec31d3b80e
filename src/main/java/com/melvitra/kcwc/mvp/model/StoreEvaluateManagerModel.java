/*
 * Jackson model for one page of evaluations. It carries paging counters and a list of Data
 * entries, and each entry may hold a nested Reply. StoreEvaluateManagerService delivers it wrapped
 * in ResponseMessage. Fields with no JsonProperty annotation are matched by their own names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateManagerModel {

    /**
     * module : order
     * text:’多多指导
     * star:’5’
     * tag:’卫生，很干净'
     * fab_num:’18’     //点赞数
     * create_time:’发布时间’
     */

    public int count;
    public int page;
    /**
     * pageSize is a String while page and count are ints, so compare or do arithmetic on it only
     * after parsing.
     */
    public String pageSize;
    @JsonProperty("data")
    public List<Data> data;


    /**
     * Holds one evaluation as read from the JSON, plus the local isSelect flag. The star ratings,
     * the times and resource_id are kept as Strings rather than numbers.
     */
    public static class Data {
        /**
         * Has no JsonProperty key of its own. Code reads and writes it through isSelect() and
         * setSelect().
         */
        public boolean isSelect;
        @JsonProperty("id")
        public int id;
        @JsonProperty("pid")
        public int pid;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("org_id")
        public int orgId;
        @JsonProperty("nickname")
        public String nickname;

        public String module;
        @JsonProperty("resource_id")
        public String resourceId;
        public String type;
        @JsonProperty("sale_id")
        public int saleId;
        @JsonProperty("salename")
        public String salename;
        @JsonProperty("is_reply")
        public int isReply;
        @JsonProperty("order_sn")
        public String orderSn;
        @JsonProperty("vehicle_type")
        public String vehicleType;
        @JsonProperty("star_service")
        public  String starService;
        @JsonProperty("star_shop")
        public String starShop;
        public String text;
        /**
         * A second copy of the evaluation text, filled from text_64 apart from the plain text key.
         */
        @JsonProperty("text_64")
        public String text64;
        public String star;
        public String tag;

        public int status;
        @JsonProperty("reply_id")
        public int replyId;
        @JsonProperty("is_anonymous")
        public int isAnonymous;
        @JsonProperty("fab_num")
        public int fabNum;
        @JsonProperty("create_time")
        public String createTime;

        /**
         * Declared as ArrayList, so it holds image strings in the order the JSON lists them.
         */
        @JsonProperty("img")
        public ArrayList<String> img;

        /**
         * A nested object that stays null when the JSON has no reply key.
         */
        @JsonProperty("reply")
        public Reply reply;
        @JsonProperty("receiver_uid")
        public int receiverUid;
        @JsonProperty("sender_uid")
        public int senderUid;


        @JsonProperty("delete_reason")
        public String deleteReason;
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
        /**
         * Holds the reply attached to an evaluation. Its five keys are matched one to one through
         * JsonProperty.
         */
        public static class Reply {
            /**
             * id : 418
             * text : qwwwee
             * sender_uid : 35
             * sender_name : shopman
             * create_time : 1576028608
             */
            @JsonProperty("id")
            public int id;
            @JsonProperty("text")
            public String text;
            @JsonProperty("sender_uid")
            public int senderUid;
            @JsonProperty("sender_name")
            public String senderName;
            /**
             * Kept as a String even though the sample above shows a plain number.
             */
            @JsonProperty("create_time")
            public String createTime;
        }
    }
}
