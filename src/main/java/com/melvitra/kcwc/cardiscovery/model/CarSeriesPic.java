/*
 * Serializable holder whose public fields Jackson fills from JSON: an image src and desc, plus
 * user, organisation and event data. Unknown keys are ignored, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.melvitra.kcwc.cardiscovery.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSeriesPic implements Serializable {

	public int    id;
	public int    user_id;
	public int    create_by;
	public String src;
	public String desc;
	public int    org_id;
	public int    org_car_id;
	public String org_name;
	public String avatar;
	public String nickname;
	public String event_cover;
	public int    event_id;
	public String event_name;
	public String type;
	public String distance;
	public String name;

	public CarSeriesPic(){

	}

}
