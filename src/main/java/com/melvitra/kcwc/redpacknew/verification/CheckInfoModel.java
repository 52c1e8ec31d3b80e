/*
 * Holds the decoded prize-check response: the gifts, whether the prize was already received, the
 * id that verification sends back, and key/value detail rows; unknown JSON fields are ignored.
 */
package com.melvitra.kcwc.redpacknew.verification;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckInfoModel {

    public List<GiftBean> gift;

    public int is_receive;

    /**
     * Copied into NetModel before verification is submitted.
     */
    public String receive_gift_id;

    public List<ContentBean> content;

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GiftBean {
        public String price;
        public String img;
        public String title;
        public int is_receive;
    }

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContentBean {
        public String key;
        public String value;
    }
}
