/*
 * Maps one category of Hudong messages: the category id and name plus HudongMsgItem rows. Each row
 * carries event, source and certificate fields and can be marked for deletion through
 * SelectableItem by its id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageHudongModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HudongMsgItem  implements SelectableItem {

        public String intro;
        public String thumb;
        public String title;
        public String type;

        public int source_id;
        public String compere_name;
        public String event_title;
        public String create_time;

        /**
         * getDelId returns id; it is separate from event_id, source_id and twitter_source_id, and
         * each of these reads as 0 when absent.
         */
        public int id;
        public int user_id;
        public int event_id;
        //  证书id
        public int twitter_source_id;
        public String source_type;

        public String thumb_title;//	封面标题

        public String twitter_source_model;//	证书类型


        /**
         * Delete-mode flag, false until setIsDelSelect sets it.
         */
        private boolean isDelSelect;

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

    public ArrayList<HudongMsgItem> lists;

}
