package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The prizes the current user won in one shake activity (getWinerByUser).
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class WinnerModel {

    public String activityTitle;
    public List<ListBean> lists;

    /**
     * One prize won. isprize 1 is a prize still to collect, shown with its QR code (prizeCode) for
     * the shop to scan, 2 one handed over (tagged in the list).
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {
        public String shakeid;
        public int isprize;
        public String header;
        public String wheelsTitle;
        public String prizeImage;
        public String awardsRank;
        public String prizeName;
        public String prizeCode;
    }
}
