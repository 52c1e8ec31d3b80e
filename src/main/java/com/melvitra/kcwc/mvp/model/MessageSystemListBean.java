/*
 * Binds a page of system messages: data.lists holds DataList rows, each with its text, sender,
 * jump targets, key/value lines, logos and reply target. DataList implements SelectableItem for
 * the delete selection, with getDelId returning id and the selected flag kept in isDelete, the
 * same field Jackson fills from is_delete. So a true is_delete from the server arrives already
 * selected, and toggling the selection overwrites that value in the model.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageSystemListBean {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public List<DataList> lists;
    }

    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataList implements SelectableItem {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AppContentBean {
            @JsonProperty("pattern_content")
            public String patternContent;
        }

        @JsonProperty("app_content")
        public AppContentBean appContent;
        public String content;
        /**
         * createtime, jumplist, keylist, postingid and the other unannotated fields bind by their
         * own names as JSON keys.
         */
        public String createtime;
        public int id;
        @JsonProperty("is_delete")
        public boolean isDelete;
        @JsonProperty("is_expert")
        public int isExpert;
        @JsonProperty("is_show")
        public boolean isShow;
        public List<Jump> jumplist;
        public List<MessageSystemListBean.Keylist> keylist;
        public List<Logo> logo;
        public String model;
        @JsonProperty("offer_id")
        public int offerId;
        public int postingid;
        public String postinglogo;
        public String postingoutlining;
        public String postingtitle;
        public Reply reply;
        @JsonProperty("sender_uid")
        public int senderUid;
        public String title;
        public int type;

        @Override
        public int getDelId() {
            return id;
        }

        @Override
        public boolean getIsDelSelect() {
            return isDelete;
        }

        /**
         * This writes the field bound from is_delete; no separate selection state exists.
         */
        @Override
        public void setIsDelSelect(boolean isDelSelect) {
            isDelete = isDelSelect;
        }
    }

    /** One jump target of a system message; urlId is the id of the page it opens. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Jump {
        @JsonProperty("url_id")
        public int urlId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Keylist {
        /**
         * Each Keylist entry is one key with its val, both Strings.
         */
        public String key;
        public String val;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Logo {
        @JsonProperty("link_tag")
        public String linkTag;
        @JsonProperty("link_url")
        public String linkUrl;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Reply {
        public String module;
        public int pid;
        /**
         * receiver_uid is a String while senderUid is an int, so compare ids only after
         * conversion.
         */
        @JsonProperty("receiver_uid")
        public String receiverUid;
        @JsonProperty("resource_id")
        public int resourceId;
        @JsonProperty("vehicle_type")
        public String vehicleType;
    }
}
