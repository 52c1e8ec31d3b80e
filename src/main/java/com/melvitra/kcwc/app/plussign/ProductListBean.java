/*
 * Serializable holder for a product's name, image resource id, id and count. The grid adapter
 * reads the name and image.
 */
package com.melvitra.kcwc.app.plussign;

import java.io.Serializable;

public class ProductListBean implements Serializable {

	private String name;
	private int imageRes;
	public int id;
	/**
	 * Stays 0 unless the four-argument constructor is used or the field is assigned directly.
	 */
	public int count;
	
	/**
	 * This constructor leaves count at its default of 0.
	 */
	public ProductListBean(String name, int imageRes, int id) {
		super();
		this.name = name;
		this.imageRes = imageRes;
		this.id = id;
	}
	
	public ProductListBean(String name, int imageRes, int id,int count) {
		super();
		this.name = name;
		this.imageRes = imageRes;
		this.id = id;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

}
