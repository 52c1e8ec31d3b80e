/*
 * Maps one node review entry from JSON, with author info, counts, flags and photos, and ignores
 * unknown keys. Each photo is exposed through IImageModel, and getImg returns the raw photo string
 * with no URL resolving. Photos are Serializable, so they can travel through Java serialization.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.UserInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 节点评论/点评 model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodeEvaluationModel {
    public int id;
    public int node_id;
    public int create_by;
    public String create_time;
    public String content;
    public int reply_count;
    public int star;
    public int like_count;
    public int is_digg;
    public int is_follow;
    public int is_recommend;
    public UserInfoModel user_info;
    /**
     * Read from the JSON key albums, whereas the detail model uses album.
     */
    public List<ImageModel> albums;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class ImageModel implements IImageModel, Serializable {
        public int id;
        public String photo;
        public int comment_id;
        public int height;
        public int width;

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public String getImg() {
            return photo;
        }
    }
}
