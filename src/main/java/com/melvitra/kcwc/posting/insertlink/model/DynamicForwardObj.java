/*
 * Holds the fields of a forwarded link. Jackson fills them and skips unknown JSON properties, and
 * @Keep keeps the class from being shrunk away.
 */
package com.melvitra.kcwc.posting.insertlink.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class DynamicForwardObj {


    public String route_key;
    public String title;
    public String desc;
    public String cover;
    public String share_content;


}
