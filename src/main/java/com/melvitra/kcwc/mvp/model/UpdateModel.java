/*
 * Binds an update-check response from JSON with Jackson; keys beyond these five fields are ignored
 * rather than failing the parse.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateModel {
    /**
     * 版本号
     */
    public int version_code;
    /**
     * 版本号名字
     */
    public String version_name;
    /**
     * 更新提示
     */
    public String note;
    /**
     * 下载地址
     */
    public String download_url;
    /**
     * 更新类型
     */
    public int type;

}
