/*
 * Holds a whole response, with status code, status message and a data list, whose items extend the
 * indexlib BaseIndexPinyinBean so they can feed an index bar. Each item returns the letter the
 * server sent as its index target and turns pinyin conversion off, so grouping uses that letter
 * exactly as received.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomBelongModel {
    public List<CustomBelongModel.Data> data;
    @JsonProperty("status_code")
    public int statusCode;
    @JsonProperty("status_message")
    public String statusMessage;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data extends BaseIndexPinyinBean {
        public int id;
        @JsonIgnore
        public boolean isSelected;
        /**
         * The JSON keys is_split_line and is_top fill these two flags.
         */
        @JsonProperty("is_split_line")
        public boolean isSplitLine;
        @JsonProperty("is_top")
        public boolean isTop;
        public String letter;
        public String nickname;
        @JsonProperty("real_name")
        public String realName;

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        @Override
        public String getTarget() {
            return letter;
        }

        /**
         * Returning false tells the index library to use getTarget's letter as-is; a null or empty
         * letter is passed through unchanged.
         */
        @Override
        public boolean isNeedToPinyin() {
            return false;
        }
    }
}
