/*
 * Maps one category of Lovecar messages: the category id and name plus LovecarMsgItem rows. The
 * rows point at car series, events, factories and halls, and each can be marked for deletion by id
 * through SelectableItem.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageLovecarModel {


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LovecarMsgItem  implements SelectableItem {
        public String thumb;
        public String web_intro;
        public String create_time;
        public String type;
        public String app_intro;
        public String title;
        /**
         * car_series_id arrives as a String, while the other references are ints that read as 0
         * when absent.
         */
        public String car_series_id;
        public String source_type;
        public int id;
        public int source_id;
        public int style;
        public int is_delete;
        public int event_id;
        public int factory_id;
        public int hall_id;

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
    public ArrayList<LovecarMsgItem> lists;

}
