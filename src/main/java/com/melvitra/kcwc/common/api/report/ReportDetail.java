/*
 * Jackson model for the detail returned about a reported item, including the list of reasons a
 * user can pick from. Each ReportReason also carries form state: whether it is checked, any extra
 * text typed, and a weakly held callback told of each check change.
 */
package com.melvitra.kcwc.common.api.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.select.Selectable;

import java.lang.ref.WeakReference;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportDetail {

    @JsonProperty("id")
    public String threadId;

    @JsonProperty("cover")
    public String cover;

    @JsonProperty("title")
    public String title;

    @JsonProperty("org_name")
    public String orgName;

    @JsonProperty("distance")
    public String distance;

    @JsonProperty("create_time")
    public String createTime;

    @JsonProperty("address")
    public String address;

    @JsonProperty("reason")
    public List<ReportReason> reasons;

    @JsonProperty("model")
    public String model;

    @JsonProperty("model_id")
    public String modelId;

    @JsonProperty("user_id")
    public int userId;

    @JsonProperty("nickname")
    public String nickname;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportReason implements Selectable {
        @JsonProperty("key")
        public int key;

        @JsonProperty("value")
        public String text;

        public transient String hintText = "请详细描述举报理由";

        public transient int maxLength = 100;

        public transient String extraText;

        public transient boolean checked;

        public transient WeakReference<SuccessCallback<Boolean>> listenerRef;

        /**
         * A Selectable consumer reads the typed extra text here, not key or text, so it is null
         * until extraText is set.
         */
        @Override
        public Object getValue() {
            return getExtraText();
        }

        @Override
        public void setChecked(boolean checked) {
            // The state is stored first so the callback sees it; the callback is skipped when none
            // was set or it has been collected.
            this.checked = checked;
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onSuccess(this.checked);
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        public String getExtraText() {
            return extraText;
        }

        public boolean isOtherReason() {
            // True when text matches either of two spellings of "other"; a null text gives false.
            return "其它".equals(text) || "其他".equals(text);
        }
    }
}
