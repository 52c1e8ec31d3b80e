/*
 * One feed post shared under an activity, carrying content, counters, status flags and location.
 * It also nests the author, the media and the mention lists. Jackson fills every field by its
 * exact name and drops unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityInfoL4Feed {

    public int id ;
    public String content ;
    public String cover ;
    public int user_id ;
    /**
     * 2015-06-30 10:55:51
     */
    public String created_at ;



    public int is_delete ;

    public int digg_count;

    public int share_count ;


    public String create_user_type ;

    public int is_praise ;
    public String local_address ;
    public String relation ;
    public int is_favor ;
    /**
     * The field name copies the key's spelling, so renaming it would leave the count at 0.
     */
    public int favior_count ;
    public String time_human ;
    public int is_default_cover ;
    public String forward_path ;
    public int forward_count ;
    public int comment_count ;
    public int visit_count ;
    public String latitude ;
    public String longitude ;
    public String distance ;
    public int org_id ;
    public int visible ;

    public ActivityInfoL5UserInfo user_info;

    public ActivityInfoL5Media media ;

    public List<ActivityInfoL5At> at ;
}
