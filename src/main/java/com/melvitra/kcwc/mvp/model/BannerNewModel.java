/*
 * Carousel response split into items (itemsData) and carousel-wide settings (carouselData). Each
 * Data item shows its title through EditTtvSwitcher.ShowTextProvider. On click, an item either
 * opens its url as a web page or hands off to its BannerExtraModel. All three classes are
 * Serializable, so the model and its app_extra objects can be written as one object graph.
 */
package com.melvitra.kcwc.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.view.EditTtvSwitcher;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerNewModel implements Serializable {
    @JsonProperty("itemsData")
    public List<Data> data;

    @JsonProperty("carouselData")
    public Desc       desc;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static  class Desc implements Serializable{
        public int    id;               // (int, optional): 轮播图ID ,
        public String backgroundimage; //  (string, optional): 活动背景 ,
        public String desc;             //(string, optional): 活动规则 ,
        public String  title;            //(string, optional): 轮播图标题

        /**
         * Read from the JSON key show_num by field name.
         */
        public int show_num;   //底部栏显示数量
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements EditTtvSwitcher.ShowTextProvider, Serializable {
        public int             id;
        public String          desc;
        public String          module;
        public String          url;
        public String          image;
        public String          title;
        public String          title_sub;
        public String          link_page_type;
        public String          link_page_param; // 类型参数
        public int             type;
        @JsonProperty("obj_id")
        public int             objId;
        public BannerExtraModel app_extra;     // (object, optional): app跳转信息 ,

        /**
         * Uses the web page when there is no app_extra or its type is 0, and a null or empty url
         * then opens nothing. Otherwise BannerExtraModel.onClick gets id as the position and url
         * as the fallback link; e.g. an app_extra type of 99 matches no branch, so url is tried
         * there.
         */
        public void onClick(Context context) {
            if (app_extra == null || app_extra.type == 0) {
                if(!TextUtils.isEmpty(url)){
                    CommonWebActivity.startWebPageAutoTitle(context, "", url, true);
                }
            } else{
                app_extra.onClick(context, id, url);
            }

        }

        @Override
        public String getShowText() {
            // A null title shows as empty text. Surrounding spaces are trimmed before it is displayed.
            return title == null ? "" : title.trim();
        }
    }
}
