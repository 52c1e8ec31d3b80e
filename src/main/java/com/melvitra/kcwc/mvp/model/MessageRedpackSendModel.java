/*
 * Maps one category of RedpackSend messages: the category id and name plus RedpackSendMsgItem
 * rows. Each row holds a nickname, an open flag and a time, and can be selected for deletion by
 * its id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRedpackSendModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackSendMsgItem  implements SelectableItem{
        public int id;
        public int source_id;
        public String nickname;
        public int is_open;
        public String create_time;

        /**
         * Public delete-mode flag, false until it is set.
         */
        public boolean isDelSelect;

        /**
         * Returns id, not source_id, as the deletion key.
         */
        @Override
        public int getDelId() {
            return id;
        }

        @Override
        public boolean getIsDelSelect() {
            return isDelSelect;
        }

        @Override
        public void setIsDelSelect(boolean isDelSelect) {
            this.isDelSelect= isDelSelect;
        }
    }

    public int message_type_id;
    public String title;
    public ArrayList<RedpackSendMsgItem> lists;

}
