/*
 * Maps one review's detail JSON onto public fields that Jackson fills, ignoring unknown keys. It
 * holds the author, a node summary, counts, flags and a photo album. Album photos implement
 * AutoScaleViewPager.ScalableItem, so a scaling pager can size each page from its height-to-width
 * ratio. The pager loads each photo from a URL that ImageUrlUtil builds out of the raw photo
 * string.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.UserInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.bannerview.AutoScaleViewPager;

import java.util.List;

/**
 * node 评论详情model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodeEvaluationDetailModel {

    /**
     * id : 1
     * star : 3
     * node_id : 93
     * book_id : 5
     * is_recommend : 1
     * create_by : 7
     * share_data : [] //分享数据内容
     * reply_count : 2 //评论回复数
     * content : //评论内容
     * is_digg : 0 //是否点赞 1 点了  0 未点
     * is_follow : 0 //是否关注
     * like_count : 2 //点赞数
     * twitter_id : 0 //微博分享id
     */

    public int id;
    public int node_id;
    public int create_by;
    public String create_time;
    /**
     * Typed as Object so any JSON shape, such as the empty array in the sample, binds without a
     * fixed class.
     */
    public Object share_data;
    public int reply_count;
    public String content;
    public int is_digg;
    public int is_follow;
    public int star;
    public Node node;
    public UserInfoModel user_info;
    /**
     * The JSON key here is album, while NodeEvaluationModel reads albums.
     */
    public List<ImageModel> album;
    public int book_id;
    public int is_recommend;
    public int like_count;
    public int twitter_id;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class ImageModel implements AutoScaleViewPager.ScalableItem {
        public int id;
        public String photo;
        public int comment_id;
        public int height;
        public int width;

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public float getScale() {
            // Height over width in float arithmetic, e.g. 600 high and 800 wide gives 0.75. A
            // width of 0 gives Infinity or NaN instead of throwing.
            return getHeight() * 1.0f / getWidth();
        }

        @Override
        public String getUrl() {
            // Turns the stored photo string into a loadable URL, unlike
            // NodeEvaluationModel.ImageModel.getImg, which returns it raw.
            return ImageUrlUtil.getImageUrl(photo);
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Node {
        public int id;
        public String name;
        public String cover;
        public int comment_count;
        public int punch_count;
        public int score;
        public int total_score;
        public int book_id;
        public int roadbook_count;
        public int line_id;
    }

}
