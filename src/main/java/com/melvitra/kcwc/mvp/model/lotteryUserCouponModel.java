/*
 * Jackson-bound coupon result: a count and groups keyed by code. Each group holds items with
 * titles, an open time, open and lucky flags, and a price. Every level ignores unknown JSON
 * properties.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class lotteryUserCouponModel {

	public int count;
	public List<ListBean> list;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListBean {

		public String code;
		public List<ItemsBean> items;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class ItemsBean {
			public int id;
			public String title;
			public String title_sub;
			public String title_sub_sub;
			public String open_time;
			public int is_open;
			public int is_lucky;
			public double price;
		}
	}
}
