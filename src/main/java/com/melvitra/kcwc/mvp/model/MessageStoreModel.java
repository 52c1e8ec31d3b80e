/*
 * Maps one category of Store messages: the category id and name plus StoreMsgItem rows. The rows
 * point at a store, a car and a car series, and each can be selected for deletion through
 * SelectableItem by its id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageStoreModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreMsgItem  implements SelectableItem {

        public int source_id;
        public String store_logo;
        public int id;
        public int type;
        public String intro;
        public String thumb;
        public String title;
        public int store_id;
        public int car_id;
        public int car_series_id;
        public int style;
        public String create_time;

        /**
         * Delete-mode flag, set to false at construction and changed only through setIsDelSelect.
         */
        private boolean isDelSelect = false;

        /**
         * The deletion key is id; store_id, car_id and source_id are separate references that read
         * as 0 when absent.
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

    public ArrayList<StoreMsgItem> lists;

}
