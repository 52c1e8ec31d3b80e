/*
 * Maps one category of event messages: the category id and name plus EventMsgItem rows. Each row
 * turns its numeric type into a string key through getType, and each can be marked for deletion by
 * its id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageEventModel {


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventMsgItem  implements SelectableItem {

        public String event_name;
        //  封面图
        public String thumb;
        public String create_time;
        public String intro;
        public String title;
        public String event_logo;
        public int source_id;
        public int id;
        public int style;
        public int type;
        public int event_id;
        public int twitter_source_id;
        public String twitter_source_model;

        /**
         * Maps type to a key string: 1 gives specialBenefit, 2 eventNews, 3 eventActivity, 4
         * eventNewCar and 5 showcar. Any other value, including 0 when type was missing from the
         * JSON, gives the fallback text in the default branch. For example, type 3 returns
         * eventActivity and type 6 returns the fallback.
         */
        public String getType(){
            String str;
            switch (type){
                case 1:
                    str="specialBenefit";
                    break;
                case 2:
                    str="eventNews";
                    break;
                case 3:
                    str="eventActivity";
                    break;
                case 4:
                    str="eventNewCar";
                    break;
                case 5:
                    str="showcar";
                    break;
                default:
                    str="暂未开发";
                    break;
            }
            return str;
        }

        /**
         * Public delete-mode flag, false on a freshly parsed row.
         */
        public boolean isDelSelect;

        /**
         * The deletion key is id, not event_id or source_id.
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
    public ArrayList<EventMsgItem> lists;

}
