/*
 * Holds one recommended dealer, as Jackson parses it with unknown keys ignored. Coordinates and
 * distance stay as the server's strings.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.SuccessCallback;

import java.lang.ref.WeakReference;

/**
 * Function: org bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecOrgBean {


    @JsonProperty("id")
    public int id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("logo")
    public String logo;
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("address")
    public String address;
    @JsonProperty("distance")
    public String distance;

    /**
     * Set by RecOrgFragment.showOrgs and called by RecOrgViewHolder.onItemClick. It is weak so the
     * bean does not keep the fragment's handler reachable, and transient so Java serialization
     * skips it.
     */
    transient public WeakReference<SuccessCallback<RecOrgBean>> callback;
}
