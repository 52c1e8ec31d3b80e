/*
 * Describes one filter group: a titleName, a type and a list of tags, each tag pairing a display
 * name with a type value as in the sample.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 文件描述：筛选参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookFilterModel {

    /**
     * titleName : 路书类型
     * type : keys
     * tags : [{"name":"全部","type":"keys"},{"name":"最高评分","type":"star"},{"name":"最多乘骑","type":"rides"},{"name":"最近更新","type":"latest_update"}]
     */

    public String            titleName;
    public String            type;
    public List<TagsBean> tags;

    /**
     * Unlike the outer class, TagsBean has no ignoreUnknown, so extra tag keys are accepted only
     * if the mapper itself ignores unknown properties.
     */
    public static class TagsBean {
        /**
         * name : 全部
         * type : keys
         */

        public String name;
        public String type;
    }
}
