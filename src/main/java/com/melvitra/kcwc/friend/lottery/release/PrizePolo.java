/*
 * Jackson-mapped prize entry holding prize_id, prize_ht_id and prize_nums as strings; unknown JSON
 * fields are ignored.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PrizePolo {
    public String prize_id ;
    public String prize_ht_id ;
    public String prize_nums ;
}
