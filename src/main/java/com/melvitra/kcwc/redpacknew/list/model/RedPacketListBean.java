/*
 * Carries one red-packet list response read from JSON, with unknown keys skipped: the screen, ad
 * and title strings, the identifiers and organisation name, and the entries in redpack_lists.
 */
package com.melvitra.kcwc.redpacknew.list.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPacketListBean implements Serializable {

    public String welcome_screen;
    public String ad_screen;
    public String ad_logo;
    public String ad_url;
    public String title;
    public String distribute_id;
    public String regular;
    public String redpack_group_id;
    public String org_name;
    public List<RedPacketItemModel> redpack_lists;

}
