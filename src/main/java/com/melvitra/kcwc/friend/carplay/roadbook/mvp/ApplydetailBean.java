/*
 * Carries one application record decoded by Jackson into public fields named like the JSON keys;
 * @Keep keeps the class through code shrinking, and unknown JSON properties are skipped rather
 * than failing decoding.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplydetailBean {

    public int book_id;
    public int org_id;
    public int book_by;
    public int id;
    public String name;
    public String latitude;
    public String longitude;
    public String address;
    public int comment_count;
    public int unconfirmed_count;
    public int imprint_count;
    public int complain_count;
    public String score;
    public String total_score;
    public String logo;
    public int forget_award_count;
    public int punch_count;
}
