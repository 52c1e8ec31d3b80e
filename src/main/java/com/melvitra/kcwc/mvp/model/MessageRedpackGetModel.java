/*
 * Maps one category of RedpackGet messages: the category id and name plus RedpackGetMsgItem rows,
 * each marked for deletion through SelectableItem by its id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRedpackGetModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackGetMsgItem  implements SelectableItem {
        public int source_id;
        public String title;
        public String desc;
        public String logo;
        public String create_time;
        /**
         * is_open is an int flag, so it reads as 0 when the key is missing.
         */
        public int is_open;
        public int id;

        /**
         * Public delete-mode flag, which other code can set directly or through setIsDelSelect.
         */
        public boolean isDelSelect;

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

    public ArrayList<RedpackGetMsgItem> lists;

}
