/*
 * Adds roadbook, punch and comment counts to the fields inherited from LocationNodeModel, ignoring
 * unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadbookNodeModel extends LocationNodeModel {
    public int roadbook_count; // 路书数目
    public int punch_count;// 打卡数目
    public int comment_count;//评论数目
}
