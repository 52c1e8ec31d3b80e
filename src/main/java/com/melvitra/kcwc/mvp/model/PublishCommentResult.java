/*
 * Jackson-mapped result carrying an id and an array of PublishPointModel entries.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishCommentResult {

    public int id ;

    public PublishPointModel[] points ;

}
