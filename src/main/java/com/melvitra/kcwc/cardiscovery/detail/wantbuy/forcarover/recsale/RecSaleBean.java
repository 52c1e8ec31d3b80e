/*
 * Holds one recommended salesperson, as Jackson parses it from JSON with unknown keys ignored. It
 * also carries a click callback that the list fragment attaches after parsing and the item holder
 * calls when the ask icon is tapped.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.SuccessCallback;

import java.lang.ref.WeakReference;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecSaleBean {

    @JsonProperty("user_id")
    public int userId;
    @JsonProperty("real_name")
    public String realName;
    @JsonProperty("sex")
    public int sex;
    @JsonProperty("avatar")
    public String avatar;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("org_name")
    public String orgName;
    @JsonProperty("distance")
    public String distance;
    @JsonProperty("tel")
    public String tel;

    /**
     * This stays null until RecSaleFragment.showSales sets it. It is held weakly so the bean, kept
     * in the adapter's list, does not itself keep the fragment's handler reachable. Transient
     * keeps it out of Java serialization.
     */
    transient public WeakReference<SuccessCallback<RecSaleBean>> callback;

}
