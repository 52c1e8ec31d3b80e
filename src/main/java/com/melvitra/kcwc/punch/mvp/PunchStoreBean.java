/*
 * Jackson-mapped store record with ids, a name and text coordinates. It is Serializable, so it can
 * travel in Intents or Bundles.
 */
package com.melvitra.kcwc.punch.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PunchStoreBean implements Serializable {

    public int id;
    public int org_id;
    public String name,latitude,longitude;
    public String activity_id;

}
