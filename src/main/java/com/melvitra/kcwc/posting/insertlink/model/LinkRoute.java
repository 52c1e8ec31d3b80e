package com.melvitra.kcwc.posting.insertlink.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * FILE NAME: LinkRoute<br>
 * DESC    : 分享跳转逻辑所需 参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkRoute implements Serializable {


    /**
     * Android route target, read from the "android" JSON key.
     */
    public String android;
}
