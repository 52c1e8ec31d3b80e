/*
 * Same shape as the comment result: an id plus an array of PublishPointModel points.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @Descoription 发布观点or游记返回信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishEssayResult {

    public int id ;

    public PublishPointModel[] points ;
}
