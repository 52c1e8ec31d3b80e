/*
 * Coupon record parsed from JSON; unknown keys are ignored and the members are kept through code
 * shrinking.
 */
package com.melvitra.kcwc.view.posts;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * 优惠卷
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CouponLink {
	public int id;
	public String name;
	public String org_name;
	public String price;

	/**
	 * Returns null, after printing the stack trace, when the text cannot be read as this type.
	 */
	public static CouponLink optInstance(String str) {
		CouponLink value;
		ObjectMapper mapper = new ObjectMapper();
		try {
			value = mapper.readValue(str, CouponLink.class);
		} catch (IOException e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}
}
