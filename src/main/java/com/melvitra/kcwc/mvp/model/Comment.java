package com.melvitra.kcwc.mvp.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment or an evaluation, with its replies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Comment {
    public int id;
    public String content;
    @JsonProperty("create_time")
    public String createTime;
    @JsonProperty("fab_num")
    public int fabNum;
    @JsonProperty("is_fab")
    public int isFab;
    @JsonProperty("is_anonymous")
    public int isAnonymous;
    public String star;
    public List<String> imgs;
    @JsonProperty("sender_info")
    public Account.UserInfo senderInfo;
    @JsonProperty("receiver_info")
    public Account.UserInfo receiverInfo;
    public List<Comment> replies;
    @JsonProperty("replies_count")
    public int repliesCount;
    @JsonProperty("img_chain_map")
    public ArrayList<HomeListItem.ForwardChainImg> imgChainMap;

    /**
     * The comment's image addresses; an empty list when there are none.
     */
    public List<String> getImglist() {
        return imgs == null ? new ArrayList<String>() : imgs;
    }

    /**
     * The images of the forward chain entry with this key; null when there is none.
     */
    public ArrayList<String> getForwardChainImg(String key) {
        if (ListUtils.isListEmpty(imgChainMap)) {
            return null;
        }
        for (HomeListItem.ForwardChainImg img : imgChainMap) {
            if (TextUtils.equals(key, img.key)) {
                return img.list;
            }
        }
        return null;
    }
}
