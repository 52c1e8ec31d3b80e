/*
 * Media on a feed: one attachment, images, a referenced item and topics.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoL5Media {

    public ActivityInfoL6Attache attache ;

    public List<ActivityInfoL6Image> image ;

    public ActivityInfoL6ReferenceInfo reference_info ;
    /**
     * Int reference kept beside the reference_info object, not inside it.
     */
    public int reference ;

    /**
     * id
     * 话题ID
     * name
     * 话题名字
     */
    public List<ActivityInfoL6Topic> topic ;
}
