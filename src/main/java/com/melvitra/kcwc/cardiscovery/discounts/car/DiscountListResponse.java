/*
 * Jackson-mapped model of the discount list reply: a list of DiscountItem plus pagination, with
 * unknown JSON properties ignored at every level. DiscountItem holds the raw server fields and
 * derives display values from them. buildButtonState picks the action button label and enabled
 * flag, getButtonLabel gives the text for the timed area, and getDiscountText builds styled rate
 * text from rateType and rateValue. BenefitAttr feeds the tag view through the TagSource
 * interface, and Organization mirrors each org entry.
 */
package com.melvitra.kcwc.cardiscovery.discounts.car;

import android.graphics.Typeface;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountListResponse {
    @JsonIgnoreProperties(ignoreUnknown = true)
    static public class DiscountItem {
        /**
         * Fixed button labels. The second one belongs to the isBuyTicket branch and the third to
         * the isCert branch.
         */
        public static final String LABEL_FIRST = "申领赠票";
        public static final String LABEL_SECOND = "抢门票";
        public static final String LABEL_THIRD = "申领证件";

        @JsonProperty("type")
        public String type;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("factory_name")
        public String factoryName;

        @JsonProperty("logo")
        public String logo;
        @JsonProperty("title")
        public String title;
        @JsonProperty("event_start_time")
        public String eventStartTime;
        @JsonProperty("event_end_time")
        public String eventEndTime;
        @JsonProperty("event_address")
        public String eventAddress;
        @JsonProperty("benefit_attr")
        public List<BenefitAttr> benefitAttrs;
        @JsonProperty("org")
        public List<Organization> organizations;
        @JsonProperty("rate_type")
        public int rateType;
        @JsonProperty("rate_value")
        public String rateValue;
        @JsonProperty("benefit_id")
        public int benefitId;
        @JsonProperty("sale_num")
        public int saleNum;

        /**
         * Codes 1 to 6 are read both by getButtonLabel and by buttonStateFor; any other value
         * falls to their defaults.
         */
        @JsonProperty("button")
        public int buttonType;
        @JsonProperty("number")
        public int number;
        @JsonProperty("countdown")
        public int countdown;

        @JsonProperty("is_ticket")
        public int isTicket;
        @JsonProperty("is_cert")
        public int isCert;
        @JsonProperty("is_buy_ticket")
        public int isBuyTicket;

        @JsonProperty("apply_begin_time")
        public String applyBeginTime;
        @JsonProperty("apply_end_time")
        public String applyEndTime;
        @JsonProperty("apply_status")
        public int applyStatus;
        /**
         * Seconds left. The card holder multiplies it by 1000, writes -1 once it ends and 5 in
         * debug builds.
         */
        @JsonProperty("countdown_time")
        public long countdownTime;
        @JsonProperty("current_time")
        public String currentTime;

        @JsonProperty("event_cover")
        public String eventCover;
        @JsonProperty("event_id")
        public int eventId;
        @JsonProperty("event_name")
        public String eventName;

        public boolean isLimitTime() {
            // Case-insensitive, unlike the exact type matches in buildButtonState and in the
            // card's type switch.
            return "limit_time".equalsIgnoreCase(type);
        }
        /**
         * For codes 5 and 6 this differs from buttonStateFor: here 5 gives an empty string and 6
         * gives 活动已结束, while the button shows 我要买 for both.
         */
        public String getButtonLabel() {
            switch (buttonType) {
                case 1: return "报名即将开始";
                case 2: return "立即报名";
                case 3: return "报名截止";
                case 4: return "报名结束";
                case 5: return "";
                case 6: return "活动已结束";
                default: return "报名结束";
            }
        }

        public ButtonState buildButtonState() {
            ButtonState button = new ButtonState();
            // For sale and brand benefits the flags are checked in order ticket, certificate, buy
            // ticket, and the first one equal to 1 wins. For example, isTicket=1 with isCert=1
            // gives LABEL_FIRST. With no flag set, the button type decides.
            if("brand_benefit".equals(type) || "sale".equals(type)) {
                if (isTicket == 1) {
                    button.text = LABEL_FIRST;//"申领赠票";
                    button.enabled = true;
                } else if (isCert == 1) {
                    button.text = LABEL_THIRD;//"申领证件";
                    button.enabled = true;
                } else if (isBuyTicket == 1) {
                    button.text = LABEL_SECOND;//"抢门票";
                    button.enabled = true;
                } else{
                    button = buttonStateFor(buttonType);
                }
            } else {
                button = buttonStateFor(buttonType);
            }
            return button;
        }

        /**
         * Only codes 2, 5 and 6 give an enabled button; every other code, including unknown ones,
         * is disabled.
         */
        public static ButtonState buttonStateFor(int buttonType) {
            ButtonState button = new ButtonState();
            switch (buttonType) {
                case 1:
                    button.text = "报名即将开始";
                    button.enabled = false;
                    break;
                case 2:
                    button.text = "立即报名";
                    button.enabled = true;
                    break;
                case 3:
                    button.text = "报名截止";
                    button.enabled = false;
                    break;
                case 4:
                    button.text = "报名结束";
                    button.enabled = false;
                    break;
                case 5:
                case 6:
                    button.text = "我要买";
                    button.enabled = true;
                    break;
                default:
                    button.text = "报名结束";
                    button.enabled = false;
                    break;
            }
            return button;
        }

        /**
         * Plain result pair; callers read text and enabled directly.
         */
        static public class ButtonState {
            public CharSequence text;
            public boolean enabled;
        }

        /**
         * Type 1 with rateValue "3000" gives 最高优惠3000元; type 3 gives 现金折扣…折, type 4 gives 降￥…元,
         * type 2 shows the raw value, and any other type yields an empty string.
         */
        public CharSequence getDiscountText() {
            String rateText = "";
            String percentSuffix = null;
            switch (rateType) {
                case 1:
                    rateText = "最高优惠" + rateValue + "元";
                    percentSuffix = rateValue;
                    break;
                case 2:
                    rateText = rateValue;
                    break;
                case 3:
                    rateText = "现金折扣" + rateValue + "折";
                    percentSuffix = rateValue + "折";
                    break;
                case 4:
                    rateText = "降￥" + rateValue + "元";
                    percentSuffix = rateValue;
                    break;
            }
            // The default styling is orange, 18dip (the true flag makes the size
            // density-independent) and bold.
            CharSequence text = ViewUtil.getSpannableString(rateText, new ForegroundColorSpan(0xffff7f2c),
                    new AbsoluteSizeSpan(18, true), new StyleSpan(Typeface.BOLD));
            // Type 2 is restyled as secondary text: grey, normal weight, 12dip.
            if (rateType == 2) {
                text = ViewUtil.getSpannableString(rateText, new ForegroundColorSpan(0xff999999),
                        new StyleSpan(Typeface.NORMAL), new AbsoluteSizeSpan(12, true));
            }
            return text;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        static public class BenefitAttr implements DiscountTagsHolder.TagSource {
            @JsonProperty("key")
            public String key;
            @JsonProperty("value")
            public String value;

            @Override
            public CharSequence getShowTag() {
                // Only the value is shown as the tag; key is not displayed.
                return value;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        static public class Organization {
            @JsonProperty("address")
            public String address;
            @JsonProperty("distance")
            public String distance;
            @JsonProperty("id")
            public int id;
            @JsonProperty("full_name")
            public String fullName;
            @JsonProperty("tel")
            public String phone;
            @JsonProperty("logo")
            public String logo;
            @JsonProperty("star")
            public int star;
            @JsonProperty("name")
            public String name;
            @JsonProperty("env_score")
            public int envScore;
            @JsonProperty("service_score")
            public int serviceScore;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pagination2 {
        @JsonProperty("count")
        public int count;
        @JsonProperty("page")
        public int page;
    }

    @JsonProperty("list")
    public List<DiscountItem> items;
    @JsonProperty("pagination")
    public Pagination2 pagination;
}
