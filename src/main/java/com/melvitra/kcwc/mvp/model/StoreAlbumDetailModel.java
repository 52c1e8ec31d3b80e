/*
 * Paged photo list for one album, holding status code, message and a data block of ListData
 * entries plus a Pagination value. Each entry carries an id, a link_url, uploader names and the
 * create_by id. It also has a mutable isSelect flag that the JSON keys shown do not set. Unknown
 * keys are skipped on the outer class and on Data.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * @Description: 相册详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreAlbumDetailModel {
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    /**
     * Has no annotation and binds to the JSON key "data" by field name.
     */
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("list")
        public List<ListData> list;
        public Pagination pagination;

        public static class ListData {
            public int id;
            @JsonProperty("link_url")
            public String linkUrl;
            public String nickname;
            @JsonProperty("real_name")
            public String realName;
            @JsonProperty("create_by")
            public int createBy;
            /**
             * Per-item selection state, read through isSelect() and written through setSelect.
             */
            public boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
