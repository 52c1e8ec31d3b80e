/*
 * Activity tag category returned by the tag endpoints. It mixes server fields with screen flags
 * for add, custom and selected state.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityTagModel implements Serializable {

    public int id;
    public String type;
    public String name;
    /**
     * These flags bind only from JSON keys of the same exact name; otherwise they keep false or
     * null until the screen sets them.
     */
    public boolean isShowAdd;//是否显示添加标签
    public String addressName;//根据地区获取到对应的活动标签(如北京，云南，湖南等)
    public boolean isCustom;//是否自定义标签
    public boolean isSelect;//是否选中
    public String titleName;//界面标题

    /**
     * Bound from the key tags. Renaming the field keeps the mapping, but changing the annotation
     * breaks it.
     */
    @JsonProperty("tags")
    public List<CommonModel> commonList;//type  活动标签
    @JsonProperty("c_id")
    public int cId;
    //活动标签数量
    @JsonProperty("topic_count")
    public int topicCount;
}
