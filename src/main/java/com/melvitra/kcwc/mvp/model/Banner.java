/*
 * A carousel image entry mapped from JSON, with each field bound to an explicit key and unknown
 * keys skipped. It serves OnPicWithWHHolder as a picture source, and getPic hands back the image
 * field. The names cross over: the JSON key url fills jumpUrl, while img_url fills the field named
 * url.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.viewholder.OnPicWithWHHolder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Banner implements OnPicWithWHHolder.PicSource {
    /**
     * 需要跳转功能模块的id，例如活动id
     */
    @JsonProperty("id")
    public int     id;
    /**
     * 名称
     */
    @JsonProperty("name")
    public String  name;
    /**
     * 图片地址
     */
    @JsonProperty("image")
    public String  image;
    /**
     * 地址所对应的链接（例如 新车列表id 用户个人页面id等等）
     */
    @JsonProperty("event_id")
    public int     eventId;
    /**
     * 标题
     */
    @JsonProperty("img_title")
    public String  title;
    /*
     * 类型 1是活动详情, 2是新车详情页，3是平台详情页
     */
    public int     type;
    /**
     * 跳转链接
     */
    @JsonProperty("url")
    public String  jumpUrl;
    /**
     * 图片链接
     */
    @JsonProperty("img_url")
    public String  url;
    /**
     * 当前状态 0表示不可用，1表示可用，99系统删除
     */
    @JsonProperty("status")
    public int     status;
    /**
     * 创建时间
     */
    @JsonProperty("create_time")
    public String  createTime;
    /**
     * 创建者昵称
     */
    @JsonProperty("nickname")
    public String  nickname;
    /**
     * 更新时间
     */
    @JsonProperty("update_time")
    public String  updateTime;
    /**
     * 创建者用户id
     */
    @JsonProperty("create_by")
    public int     createBy;
    /**
     *  更新者用户id
     */
    @JsonProperty("update_by")
    public int     updateBy;
    /**
     * 轮播图位置标志
     */
    @JsonProperty("position")
    public String  position;



    /**
     * Returns image, not url, so a banner that sends only img_url gives null here.
     */
    @Override
    public String getPic() {
        return image;
    }
}
