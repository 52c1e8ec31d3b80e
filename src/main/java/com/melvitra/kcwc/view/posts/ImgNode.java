/*
 * Public-field record of an id, type, address, name and two counts, kept through code shrinking.
 */
package com.melvitra.kcwc.view.posts;

import android.support.annotation.Keep;

@Keep
public class ImgNode {
	public int id;
	public int type;
	public String address;
	public int clock_in_count;
	public int comment_count;
	public String name;
}
