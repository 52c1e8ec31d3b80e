/*
 * Jackson-bound payload that pairs an is_comment integer with comment_data, whose fast_words list
 * reuses PostOnlineEvaluateBuilder.FastItem; unknown JSON keys are skipped and @Keep keeps both
 * classes available for reflection.
 */
package com.melvitra.kcwc.imui.bean;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * 功能:我的评论支持
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class Discussiondetail {

    @JsonProperty("is_comment")
    public int                is_comment;
    @JsonProperty("comment_data")
    public CommentData        comment_data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class CommentData {

        /**
         * The public no-arg constructor is what Jackson uses to create the nested object.
         */
        public CommentData() {}
        @JsonProperty("fast_words")
        public ArrayList<PostOnlineEvaluateBuilder.FastItem> fast_words;
    }
}
