/*
 * Jackson-bound response for a friend picker whose people are grouped by initial letter. The
 * "list" array becomes CarFirendTitle groups, and each group holds its title and its "user" array
 * of CarFirendSelectItem entries. Groups report TYPE_GROUP through the decorate base class, and
 * items feed the index bar through getTarget. Every class here ignores unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarFirendSelectModel extends BasePageModel {

    /**
     * 首字母分组
     */
    @JsonProperty("list")
    public ArrayList<CarFirendTitle> titleList;


    @JsonIgnoreProperties(ignoreUnknown = true)

    public static class CarFirendSelectItem extends BaseIndexPinyinBean implements Serializable{

        public int id;
        public String name;
        public String thumb;


        
        public int sex;
        public int type;
        public boolean isSelected;//是否已经选择了

        //匹配规则
        public String letter;


        /**
         * Gives the pinyin index base class the letter field, rather than name, as the text it
         * works from.
         */
        @Override
        public String getTarget() {
            return letter;
        }

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarFirendTitle extends CarFriendContanctDecorate{
        /**
         * 首字母
         */
        @JsonProperty("title")
        public String title;

        @JsonProperty("user")
        public ArrayList<CarFirendSelectItem> userList;

        /**
         * Returns TYPE_GROUP regardless of itemType, so calling setItemType on a title does not
         * change what this method reports.
         */
        @Override
        public int getItemType() {
            return TYPE_GROUP;
        }
    }

}
