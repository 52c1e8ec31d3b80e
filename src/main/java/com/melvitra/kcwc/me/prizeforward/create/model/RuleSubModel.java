/*
 * Rule settings of an activity, all kept as strings; award_arrangement_sub lists the ranked award
 * tiers that PFInfoModel reads for the ranked type.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class RuleSubModel{
    public String award_upper;
    public String budget;
    public String forward_draw_lower;
    public String one_fission_ratio;
    public String two_fission_ratio;
    public List<AwardSub> award_arrangement_sub;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class AwardSub {
        public String forward_lower;
        public String forward_upper;
        public String award_quota;
        public String award_ratio;
        /**
         * Read and rewritten to two decimals when PFInfoModel builds ranked rows.
         */
        public String bonus_pool;
    }
}
