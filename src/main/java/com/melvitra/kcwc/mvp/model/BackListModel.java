package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 返回对于 列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackListModel {

}
