/*
 * Holds the route parameters as string key-value pairs under the android key, as Jackson fills
 * them from JSON.
 */
package com.melvitra.kcwc.posting.insertlink.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;

/**
 * FILE NAME: LinkRouteParams<br>
 * DESC    :分享跳转逻辑所需 参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkRouteParams implements Serializable{


    public HashMap<String, String> android;


}
