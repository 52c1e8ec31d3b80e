/*
 * Holds one page of comments with two counts, count and count_all, taken as the server sends them.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentModel {
    public List<Comment> comments;
    public int count;
    @JsonProperty("count_all")
    public int countAll;
}
