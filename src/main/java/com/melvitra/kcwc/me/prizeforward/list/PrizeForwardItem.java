/*
 * Holds one prize-forward activity parsed from JSON, plus two fields the list fragment fills after
 * loading: the tab status and the model that row actions call. The status drives isDraft and
 * isNotStarted, and buildStatusText turns the server status text into a coloured span for the row.
 */
package com.melvitra.kcwc.me.prizeforward.list;

import android.text.style.ForegroundColorSpan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrizeForwardItem {
    /**
     * Values of button_key in the button list; PFItemViewHolder maps each one to a view in the
     * row.
     */
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_PAY = "pay";
    public static final String ACTION_REVIEW_APPLY = "review_apply";//申请审核
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_WITHDRAW = "withdraw";
    public static final String ACTION_REBUILD = "rebuild";

    @JsonProperty("id")
    public String activityId;

    @JsonProperty("cover")
    public String coverUrl;

    @JsonProperty("title")
    public String title;

    @JsonProperty("s_time")
    public String startTime;

    @JsonProperty("e_time")
    public String endTime;

    @JsonProperty("status_cn")
    public String statusText;

    @JsonProperty("remark")
    public String remark;

    @JsonProperty("button")
    public List<ActionButton> buttons;

    @JsonProperty("create_by_name")
    public String creatorName;

    /**
     * Set by PFfragment.onListLoaded after parsing, not read from JSON.
     */
    @PFfragment.StatusType
    public transient int status;
    public transient PFLModel model;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActionButton {
        // button_val
        @JsonProperty("button_val")
        public String label;

        // button_key
        @JsonProperty("button_key")
        public String key;
    }

    public boolean isNotStarted() {
        return status == PFfragment.TYPE_NOT_STARTED;
    }

    /**
     * Drafts get no status text. A status equal to 已结束, the same label the ended tab uses, gets
     * the first colour, and any other status gets the second.
     */
    public CharSequence buildStatusText() {
        if (isDraft()) {
            return null;
        } else if ("已结束".equals(statusText)) {
            return ViewUtil.getSpannableString(this.statusText, new ForegroundColorSpan(0xFF999999));
        } else {
            return ViewUtil.getSpannableString(this.statusText, new ForegroundColorSpan(0xFFFF482A));
        }
    }

    /**
     * True only when the server text is 草稿 and the item sits on the not-started tab, so the same
     * text on another tab does not count as a draft.
     */
    public boolean isDraft() {

        return "草稿".equals(this.statusText) && status == PFfragment.TYPE_NOT_STARTED;
    }
}
