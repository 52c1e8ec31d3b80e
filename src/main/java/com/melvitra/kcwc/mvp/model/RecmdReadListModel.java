/*
 * Paged recommended-reading list: paging fields come from BasePageModel, and each item carries
 * title, cover, counts and creation time.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 推荐阅读列表模型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecmdReadListModel extends BasePageModel
{
    /**
     * Left null when the response has no list key, so check it before iterating.
     */
    public ArrayList<RecmdReadModelItem> list;

    /**
     * 列表项
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecmdReadModelItem
    {
        public String title;

        public String content;

        public String cover;

        public int id;

        public int is_digest;

        public int view_count;

        public int reply_count;

        public int like_count;

        public String create_time;

        public String model;

    }
}
