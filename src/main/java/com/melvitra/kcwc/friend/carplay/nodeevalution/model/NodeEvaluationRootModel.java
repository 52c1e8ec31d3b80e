/*
 * Maps a node's rating summary: name, counts, an average score, a praise rate and a rank label. It
 * also holds two lists of per-category entries, each with an id, title and count. Minutia entries
 * also carry an average star. Unknown JSON keys are ignored.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodeEvaluationRootModel {
    /**
     * id : 73
     * name : [淮安清晨]清晨驿站
     * comment_count : 0
     * score : 9.9
     * comment_text : 太赞了
     * main_work : 61
     * book_id : 5
     * total_score : 5
     * minutia_list : [{"id":61,"title":"颜值","star":4.8,"count":543},{"id":62,"title":"酒店设施","star":4.9,"count":4},{"id":63,"title":"服务","star":4.9,"count":44}]
     * praise_rate : 97
     * rank : {"order":"5","text":"好评数"}
     * detail_list : [{"id":49,"title":"地址","count":499},{"id":50,"title":"周边","count":544},{"id":51,"title":"房间数","count":39}]
     */

    public int id;
    public String name;
    public int comment_count;
    public String comment_text;
    public int main_work;
    public int book_id;
    public int total_score;
    public String praise_rate;
    /**
     * Its order is kept as text, matching the quoted "5" in the sample.
     */
    public Rank rank;
    public List<EvaluateCate> minutia_list;
    /**
     * Sample entries here have no star, so their star stays 0 after binding.
     */
    public List<EvaluateCate> detail_list;
    /**
     * A float because the sample score 9.9 is fractional, unlike the int total_score.
     */
    public float score;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rank {
        /**
         * order : 5
         * text : 好评数
         */

        public String order;
        public String text;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EvaluateCate {
        /**
         * id : 61
         * title : 颜值
         * star : 4.8
         * count : 543
         */

        public int id;
        public String title;
        public float star;
        public int count;
    }
}
