/*
 * Location record parsed from JSON, with unknown keys ignored; longitude and latitude are held as
 * strings just as read, and the class is kept through code shrinking.
 */
package com.melvitra.kcwc.view.posts;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * 添加位置
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class LocationLink {
	public String address;
	public String longitude;
	public String latitude;
	public int id;
	public int clock_in_count;
	public int book_count;
	public int evaluation_count;
	public String name;

	/**
	 * A new ObjectMapper is built on each call; the method returns null, after printing the stack
	 * trace, when parsing fails.
	 */
	public static LocationLink optInstance(String str) {
		LocationLink value;
		ObjectMapper mapper = new ObjectMapper();
		try {
			value = mapper.readValue(str, LocationLink.class);
		} catch (IOException e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}

}
